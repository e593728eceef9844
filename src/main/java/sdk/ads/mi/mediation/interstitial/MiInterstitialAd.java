/*
 * Binds the shared full-screen flow to the network's interstitial types. prepareLoad sets up a
 * fresh request object, config and callback listener. The listener's load callbacks fill
 * MiFullScreenAd's cache. showLoaded hands that same listener to the loaded ad as its interaction
 * listener, so show, click, close and render failures come back through it. From there they go to
 * the pool held in the InterstitialBuilder.
 */
package sdk.ads.mi.mediation.interstitial;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

import ads.builder.InterstitialBuilder;
import app.ad.api.InterstitialAdApi;
import app.sdk.ad.listener.AdListener;
import app.sdk.common.util.AdRequestParams;
import app.sdk.common.util.Optional;
import sdk.ads.core.AdApi;
import sdk.ads.core.InterstitialAd;
import sdk.ads.core.listener.InterstitialAdListener;
import sdk.ads.mi.mediation.MiFullScreenAd;

/**
 * Xiaomi full-screen interstitial behind an {@link InterstitialAd}.
 */
public class MiInterstitialAd extends MiFullScreenAd<InterstitialAd, InterstitialBuilder, MMAdFullScreenInterstitial, MiInterstitialAd.InterstitialLoadListener, MMFullScreenInterstitialAd> implements InterstitialAdApi {
    public MiInterstitialAd(Activity activity, AdRequestParams params, InterstitialAd interstitialAd) {
        super(activity, params, interstitialAd, new InterstitialBuilder());
    }

    /**
     * Creates a new Xiaomi request, listener and config.
     */
    public void prepareLoad() {
        // Made before the request object. showLoaded later registers this same holder's value, so
        // listenerHolder.get there throws NoSuchElementException if no request was ever prepared.
        listenerHolder.value = new InterstitialLoadListener(this);
        miAdHolder.value = new MMAdFullScreenInterstitial(activity, getPlacementId());
        miAdHolder.get().onCreate();
        miAdConfig = new MMAdConfig();
        // The config is rebuilt on each request with deep links allowed, so nothing set on an
        // earlier config carries over.
        miAdConfig.supportDeeplink = true;
    }

    @Override
    protected Optional<? extends AdListener> poolHolder() {
        // The pool is read from the builder at each call, so a listener set on the builder after
        // construction is still found.
        return builder.listenerHolder;
    }

    @Override
    protected void showLoaded(MMFullScreenInterstitialAd ad) {
        ad.setInteractionListener(listenerHolder.get());
        ad.showAd(activity);
    }

    @Override
    protected void release(MMFullScreenInterstitialAd ad) {
        // Reached only from destroy for an ad still cached; a closed ad has already left the cache
        // in adClosed.
        ad.onDestroy();
    }

    /**
     * Receives the load callbacks and the show, click and close callbacks of one request.
     */
    public static class InterstitialLoadListener extends MiFullScreenAd.FullScreenListener<MiInterstitialAd, MMFullScreenInterstitialAd> implements MMAdFullScreenInterstitial.FullScreenInterstitialAdListener, MMFullScreenInterstitialAd.InteractionListener {
        public InterstitialLoadListener(MiInterstitialAd miInterstitialAd) {
            // The listener keeps the builder's own Optional, not its current value, so a pool set
            // on the builder later still hears this request.
            super(miInterstitialAd, miInterstitialAd.builder.listenerHolder);
        }

        @Override
        protected void tellLoaded(AdListener pool, AdApi ad) {
            ((InterstitialAdListener) pool).onAdLoaded(ad);
        }

        @Override
        protected void tellClosed(AdListener pool, AdApi ad) {
            // No interstitial-specific method is needed, because InterstitialAdListener makes the
            // shared onAdDismissed abstract.
            pool.onAdDismissed(ad);
        }

        @Override
        public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
            adLoaded(ad);
        }

        @Override
        public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
            loadFailed(mmAdError);
        }

        @Override
        public void onAdShown() {
            adShown();
        }

        @Override
        public void onAdClicked() {
            adClicked();
        }

        @Override
        public void onAdClosed() {
            adClosed();
        }

        @Override
        public void onAdRenderFail(int errorCode, String errorMessage) {
            // A render failure reaches the pool as onAdShowFailed, carrying the network's code and
            // message inside the adapter error.
            showFailed(errorCode, errorMessage);
        }
    }
}
