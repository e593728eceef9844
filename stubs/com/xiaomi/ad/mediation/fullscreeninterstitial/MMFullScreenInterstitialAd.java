// Stand-in for the ad network's SDK (not served by any registry): a loaded interstitial. Showing
// puts a plain full-screen view over the activity; its click and its close reach the listener.
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.StandIn;

public class MMFullScreenInterstitialAd {
    public static final int ERROR_ACTIVITY_GONE = -300;
    public final String tagId;
    private InteractionListener listener;
    private FrameLayout view;

    public MMFullScreenInterstitialAd(String tagId) {
        this.tagId = tagId;
    }

    public void setInteractionListener(InteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        view = StandIn.adView(activity, "Interstitial " + tagId, Color.rgb(0x2E, 0x7D, 0x32), listener::onAdClicked, listener::onAdClosed);
        if (StandIn.showOver(activity, view)) {
            listener.onAdShown();
        } else {
            listener.onAdRenderFail(ERROR_ACTIVITY_GONE, "activity is finishing");
        }
    }

    public void onDestroy() {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
    }

    public interface InteractionListener {
        void onAdShown();

        void onAdClicked();

        void onAdClosed();

        void onAdRenderFail(int errorCode, String errorMessage);
    }
}
