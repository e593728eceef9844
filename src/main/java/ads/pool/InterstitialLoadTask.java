/*
 * Reload action for one interstitial placement, applied only when the ad is not ready. It sets the
 * interstitial pool as listener on the platform ad's builder. If a Mi interstitial object is held
 * and no load is running or finished, it either replays the cached ad to the stored listener or
 * starts a new load. When no Mi object is held, it loads through the holder.
 */
package ads.pool;

import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;

import sdk.ads.core.InterstitialAd;
import sdk.ads.mi.mediation.interstitial.MiInterstitialAd;
import sdk.ads.util.common.Callbacks;
import app.sdk.common.util.Optional;

public final class InterstitialLoadTask implements Callbacks.Action {
    public final InterstitialPool pool;

    public InterstitialLoadTask(InterstitialPool pool) {
        this.pool = pool;
    }

    @Override
    public final void accept(Object o) {
        InterstitialAd interstitialAd = (InterstitialAd) o;
        if (!interstitialAd.isReady()) {
            ((MiInterstitialAd) interstitialAd.platformAd).builder.setListener(pool).build();
            MiInterstitialAd miInterstitialAd = (MiInterstitialAd) interstitialAd.platformAd;
            Optional adHolder = miInterstitialAd.miAdHolder;
            Object ad = adHolder.value;
            if (ad != null) {
                MMAdFullScreenInterstitial interstitial = (MMAdFullScreenInterstitial) ad;
                // Both flags block a second request; loading is set right after each load call, so
                // a later pass before the callback does nothing.
                if (!miInterstitialAd.loading && !miInterstitialAd.loaded) {
                    // A cached ad is delivered to the listener without a new network request.
                    if (miInterstitialAd.hasCachedAd()) {
                        Object listener = miInterstitialAd.listenerHolder.value;
                        if (listener != null) {
                            ((MiInterstitialAd.InterstitialLoadListener) listener).onFullScreenInterstitialAdLoaded(miInterstitialAd.cachedAd.get());
                        }
                    } else {
                        miInterstitialAd.prepareLoad();
                        interstitial.load(miInterstitialAd.miAdConfig, miInterstitialAd.listenerHolder.get());
                        miInterstitialAd.loading = true;
                    }
                }
            }
            // The holder is checked again after the block above and covers the case where no Mi
            // object was held; this branch also sets loading, so later passes skip it.
            if (adHolder.value == null) {
                miInterstitialAd.prepareLoad();
                miInterstitialAd.miAdHolder.get().load(miInterstitialAd.miAdConfig, miInterstitialAd.listenerHolder.get());
                miInterstitialAd.loading = true;
            }
        }
    }
}
