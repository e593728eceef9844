package sdk.ads.mi.mediation.interstitial;

import android.app.Activity;

import com.leyun.xiaomiAdapter.ad.MiAdLoader;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

import ad.image.BaseImageAd;
import ads.builder.InterstitialBuilder;
import app.ad.api.InterstitialAdApi;
import app.ad.core.AdError;
import app.ad.core.AdEvent;
import app.ad.core.AdManager;
import app.sdk.ad.listener.AdListener;
import app.sdk.ad.listener.BannerListenerBase;
import app.sdk.common.util.AdRequestParams;
import app.sdk.common.util.Optional;
import sdk.ads.core.InterstitialAd;
import sdk.ads.core.listener.InterstitialAdListener;

/**
 * Xiaomi full-screen interstitial behind an {@link InterstitialAd}.
 */
public class MiInterstitialAd extends BaseImageAd<InterstitialAd, InterstitialBuilder, MMAdFullScreenInterstitial, MiInterstitialAd.InterstitialLoadListener> implements InterstitialAdApi {
    /**
     * Set by InterstitialLoadTask when it sends a request, cleared when the request is answered.
     */
    public boolean loading = false;
    /**
     * The loaded interstitial; kept until it is closed or destroyed.
     */
    public final Optional<MMFullScreenInterstitialAd> cachedAd = new Optional<>();

    public MiInterstitialAd(Activity activity, AdRequestParams params, InterstitialAd interstitialAd) {
        super(activity, params, interstitialAd, new InterstitialBuilder());
    }

    public boolean hasCachedAd() {
        return cachedAd.isPresent();
    }

    /**
     * Creates a new Xiaomi request, listener and config.
     */
    public void prepareLoad() {
        listenerHolder.value = new InterstitialLoadListener(this);
        miAdHolder.value = new MMAdFullScreenInterstitial(activity, getPlacementId());
        miAdHolder.get().onCreate();
        miAdConfig = new MMAdConfig();
        miAdConfig.supportDeeplink = true;
    }

    @Override
    public boolean isReady() {
        return cachedAd.isPresent() && this.loaded;
    }

    /**
     * Shows the loaded interstitial over the activity; without one the pool hears AD_NOT_READY.
     */
    @Override
    public void show() {
        if (!isReady()) {
            Object listenerValue = builder.listenerHolder.value;
            if (listenerValue != null) {
                ((InterstitialAdListener) listenerValue).onAdShowFailed(bannerContainer, AdError.AD_NOT_READY);
            }
            return;
        }
        MMFullScreenInterstitialAd ad = cachedAd.get();
        ad.setInteractionListener(listenerHolder.get());
        ad.showAd(activity);
    }

    @Override
    public void destroy() {
        Object adValue = cachedAd.value;
        if (adValue != null) {
            ((MMFullScreenInterstitialAd) adValue).onDestroy();
        }
        cachedAd.value = null;
        loaded = false;
    }

    @Override
    public String getPlacementId() {
        return params.getString("ad_placement_id", "");
    }

    /**
     * Receives the load callbacks and the show, click and close callbacks of one request.
     */
    public static class InterstitialLoadListener extends BannerListenerBase<MiInterstitialAd, AdListener> implements MMAdFullScreenInterstitial.FullScreenInterstitialAdListener, MMFullScreenInterstitialAd.InteractionListener {
        public InterstitialLoadListener(MiInterstitialAd miInterstitialAd) {
            super(miInterstitialAd, miInterstitialAd.builder.listenerHolder);
        }

        @Override
        public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
            MiInterstitialAd owner = ownerRef.get();
            owner.loading = false;
            owner.loaded = true;
            owner.cachedAd.value = ad;
            Object listenerValue = bannerListener.value;
            if (listenerValue != null) {
                ((InterstitialAdListener) listenerValue).onAdLoaded(owner.bannerContainer);
            }
            AdManager.logAdEvent(AdEvent.load_ad_success, owner, owner.miAdHolder);
        }

        @Override
        public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
            MiInterstitialAd owner = ownerRef.get();
            owner.loading = false;
            MiAdLoader.buildXiaomiAdapterError(mmAdError.errorCode, mmAdError.errorMessage).toString();
            AdManager.logAdEvent(AdEvent.load_ad_failed, owner, owner.miAdHolder);
        }

        @Override
        public void onAdShown() {
            // A shown interstitial is no longer ready; a reload before its close hands it on again.
            ownerRef.get().loaded = false;
            AdManager.logAdEvent(AdEvent.show_ad, ownerRef.get(), ownerRef.get().miAdHolder);
        }

        @Override
        public void onAdClicked() {
            Object listenerValue = bannerListener.value;
            if (listenerValue != null) {
                ((InterstitialAdListener) listenerValue).onAdClicked(ownerRef.get().bannerContainer);
            }
            AdManager.logAdEvent(AdEvent.click_ad, ownerRef.get(), ownerRef.get().miAdHolder);
        }

        @Override
        public void onAdClosed() {
            MiInterstitialAd owner = ownerRef.get();
            // Cleared first, so a reload started by the pool sends a new request.
            owner.cachedAd.value = null;
            Object listenerValue = bannerListener.value;
            if (listenerValue != null) {
                ((InterstitialAdListener) listenerValue).onAdDismissed(owner.bannerContainer);
            }
            AdManager.logAdEvent(AdEvent.close_ad, owner, owner.miAdHolder);
        }

        @Override
        public void onAdRenderFail(int errorCode, String errorMessage) {
            Object listenerValue = bannerListener.value;
            if (listenerValue != null) {
                AdError error = MiAdLoader.buildXiaomiAdapterError(errorCode, errorMessage);
                ((InterstitialAdListener) listenerValue).onAdShowFailed(ownerRef.get().bannerContainer, error);
            }
        }
    }
}
