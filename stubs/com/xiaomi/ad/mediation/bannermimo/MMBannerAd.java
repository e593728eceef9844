// Stand-in for the ad network's SDK (not served by any registry): a loaded banner. Showing puts a
// plain view of the config's view size into the config's banner container.
package com.xiaomi.ad.mediation.bannermimo;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.StandIn;

public class MMBannerAd {
    public static final int ERROR_NO_CONTAINER = -200;
    public final String tagId;
    public final MMAdConfig config;
    private FrameLayout view;

    public MMBannerAd(String tagId, MMAdConfig config) {
        this.tagId = tagId;
        this.config = config;
    }

    public void show(AdBannerActionListener listener) {
        ViewGroup container = config.bannerContainer;
        if (container == null) {
            listener.onAdRenderFail(ERROR_NO_CONTAINER, "no banner container");
            return;
        }
        view = StandIn.adView(container.getContext(), "Banner " + tagId, Color.rgb(0x15, 0x65, 0xC0), listener::onAdClicked, listener::onAdDismissed);
        container.addView(view, new ViewGroup.LayoutParams(config.viewWidth, config.viewHeight));
        listener.onAdShow();
    }

    public void destroy() {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
    }

    public interface AdBannerActionListener {
        void onAdShow();

        void onAdRenderFail(int errorCode, String errorMessage);

        void onAdDismissed();

        void onAdClicked();
    }
}
