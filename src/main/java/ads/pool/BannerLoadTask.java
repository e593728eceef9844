/*
 * Reload action for one banner placement that runs only while the banner container is GONE and the
 * ad is not ready. It first sets the BannerView as listener on the platform ad's builder. If a Mi
 * banner object is held and idle, it either hands an already built banner view to the stored
 * listener or starts a fresh load. If no Mi banner object is held, it sets up the view and loads
 * through the holder.
 */
package ads.pool;

import android.view.View;

import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;

import java.util.Collections;

import sdk.ads.core.BannerAd;
import ad.banner.MiBannerAd;
import sdk.ads.util.common.Callbacks;
import app.sdk.common.util.Optional;

public final class BannerLoadTask implements Callbacks.Action {
    public final BannerView view;

    public BannerLoadTask(BannerView view) {
        this.view = view;
    }

    @Override
    public final void accept(Object o) {
        BannerAd bannerAd = (BannerAd) o;
        // Both checks must pass: a visible container or a ready ad leaves everything untouched.
        if (view.container.getVisibility() == View.GONE && !bannerAd.isReady()) {
            ((MiBannerAd) bannerAd.platformAd).builder.setListener(view).build();
            MiBannerAd miBannerAd = (MiBannerAd) bannerAd.platformAd;
            Optional adHolder = miBannerAd.miAdHolder;
            Object ad = adHolder.value;
            if (ad != null) {
                MMAdBanner banner = (MMAdBanner) ad;
                // A load that is in progress or already finished is not started again.
                if (!banner.isLoading && !miBannerAd.loaded) {
                    // A banner view that is already built goes straight to the listener as a
                    // one-element list, so no new request is made.
                    if (miBannerAd.bannerAdHolder.isPresent()) {
                        Object listener = miBannerAd.listenerHolder.value;
                        if (listener != null) {
                            ((MiBannerAd.MiBannerListener) listener).onBannerAdLoaded(Collections.singletonList(miBannerAd.bannerAdHolder.get()));
                        }
                    } else {
                        miBannerAd.setupBannerView();
                        banner.load(miBannerAd.miAdConfig, miBannerAd.listenerHolder.get());
                    }
                }
            }
            // The holder is checked again after the block above and covers the case where no Mi
            // banner object was held.
            if (adHolder.value == null) {
                miBannerAd.setupBannerView();
                miBannerAd.miAdHolder.get().load(miBannerAd.miAdConfig, miBannerAd.listenerHolder.get());
            }
        }
    }

}
