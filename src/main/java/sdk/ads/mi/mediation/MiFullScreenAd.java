package sdk.ads.mi.mediation;

import android.app.Activity;

import com.leyun.xiaomiAdapter.ad.MiAdLoader;
import com.xiaomi.ad.mediation.MMAdError;

import ad.image.BaseImageAd;
import app.ad.core.AdError;
import app.ad.core.AdEvent;
import app.ad.core.AdManager;
import app.sdk.ad.listener.AdListener;
import app.sdk.ad.listener.BannerListenerBase;
import app.sdk.common.util.AdRequestParams;
import app.sdk.common.util.Optional;
import sdk.ads.core.AdApi;

/**
 * A Xiaomi full-screen ad that is loaded ahead and kept until it is closed: what the interstitial
 * and the reward video share. Each names its network types and what its pool hears.
 */
public abstract class MiFullScreenAd<LeyunAd extends AdApi, LeyunLoadAdConf extends AdApi.LoadAdConf, MiAd, MiAdListener, LoadedAd> extends BaseImageAd<LeyunAd, LeyunLoadAdConf, MiAd, MiAdListener> implements AdApi {
    /**
     * Set by the pool's load task when it sends a request, cleared when the request is answered.
     */
    public boolean loading = false;
    /**
     * The loaded ad; kept until it is closed or destroyed.
     */
    public final Optional<LoadedAd> cachedAd = new Optional<>();

    public MiFullScreenAd(Activity activity, AdRequestParams params, LeyunAd ad, LeyunLoadAdConf builder) {
        super(activity, params, ad, builder);
    }

    /**
     * The pool listening to this ad, held by the builder.
     */
    protected abstract Optional<? extends AdListener> poolHolder();

    /**
     * Hands the network's ad its interaction listener and shows it over the activity.
     */
    protected abstract void showLoaded(LoadedAd ad);

    protected abstract void release(LoadedAd ad);

    public boolean hasCachedAd() {
        return cachedAd.isPresent();
    }

    @Override
    public boolean isReady() {
        return cachedAd.isPresent() && this.loaded;
    }

    /**
     * Shows the loaded ad; without one the pool hears AD_NOT_READY.
     */
    @Override
    public void show() {
        if (!isReady()) {
            Object listenerValue = poolHolder().value;
            if (listenerValue != null) {
                ((AdListener) listenerValue).onAdShowFailed(bannerContainer, AdError.AD_NOT_READY);
            }
            return;
        }
        showLoaded(cachedAd.get());
    }

    @Override
    public void destroy() {
        LoadedAd adValue = cachedAd.value;
        if (adValue != null) {
            release(adValue);
        }
        cachedAd.value = null;
        loaded = false;
    }

    @Override
    public String getPlacementId() {
        return params.getString("ad_placement_id", "");
    }

    /**
     * The steps of a request's callbacks; each network callback of a subclass runs one of them.
     */
    public abstract static class FullScreenListener<Owner extends MiFullScreenAd<?, ?, ?, ?, LoadedAd>, LoadedAd> extends BannerListenerBase<Owner, AdListener> {
        public FullScreenListener(Owner owner, Optional<? extends AdListener> poolHolder) {
            super(owner, poolHolder);
        }

        /**
         * Tells the pool that the ad loaded.
         */
        protected abstract void tellLoaded(AdListener pool, AdApi ad);

        /**
         * Tells the pool that the ad was closed.
         */
        protected abstract void tellClosed(AdListener pool, AdApi ad);

        public void adLoaded(LoadedAd ad) {
            Owner owner = ownerRef.get();
            owner.loading = false;
            owner.loaded = true;
            owner.cachedAd.value = ad;
            Object listenerValue = bannerListener.value;
            if (listenerValue != null) {
                tellLoaded((AdListener) listenerValue, owner.bannerContainer);
            }
            AdManager.logAdEvent(AdEvent.load_ad_success, owner, owner.miAdHolder);
        }

        public void loadFailed(MMAdError mmAdError) {
            Owner owner = ownerRef.get();
            owner.loading = false;
            MiAdLoader.buildXiaomiAdapterError(mmAdError.errorCode, mmAdError.errorMessage).toString();
            AdManager.logAdEvent(AdEvent.load_ad_failed, owner, owner.miAdHolder);
        }

        /**
         * A shown ad is no longer ready; a reload before its close hands it on again.
         */
        public void adShown() {
            ownerRef.get().loaded = false;
            AdManager.logAdEvent(AdEvent.show_ad, ownerRef.get(), ownerRef.get().miAdHolder);
        }

        public void adClicked() {
            Object listenerValue = bannerListener.value;
            if (listenerValue != null) {
                ((AdListener) listenerValue).onAdClicked(ownerRef.get().bannerContainer);
            }
            AdManager.logAdEvent(AdEvent.click_ad, ownerRef.get(), ownerRef.get().miAdHolder);
        }

        public void adClosed() {
            Owner owner = ownerRef.get();
            // Cleared first, so a reload started by the pool sends a new request.
            owner.cachedAd.value = null;
            Object listenerValue = bannerListener.value;
            if (listenerValue != null) {
                tellClosed((AdListener) listenerValue, owner.bannerContainer);
            }
            AdManager.logAdEvent(AdEvent.close_ad, owner, owner.miAdHolder);
        }

        public void showFailed(int errorCode, String errorMessage) {
            Object listenerValue = bannerListener.value;
            if (listenerValue != null) {
                AdError error = MiAdLoader.buildXiaomiAdapterError(errorCode, errorMessage);
                ((AdListener) listenerValue).onAdShowFailed(ownerRef.get().bannerContainer, error);
            }
        }
    }
}
