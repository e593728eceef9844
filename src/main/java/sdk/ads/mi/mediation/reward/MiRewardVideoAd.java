package sdk.ads.mi.mediation.reward;

import android.app.Activity;

import com.leyun.xiaomiAdapter.ad.MiAdLoader;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import ad.image.BaseImageAd;
import ads.builder.RewardVideoBuilder;
import ads.pool.RewardVideoPool;
import app.ad.api.RewardVideoAdApi;
import app.ad.core.AdError;
import app.ad.core.AdEvent;
import app.ad.core.AdManager;
import app.sdk.ad.listener.AdListener;
import app.sdk.ad.listener.BannerListenerBase;
import app.sdk.common.util.AdRequestParams;
import app.sdk.common.util.Optional;
import sdk.ads.core.RewardVideoAd;
import sdk.ads.core.listener.RewardVideoAdListener;

/**
 * Xiaomi reward video behind a {@link RewardVideoAd}.
 */
public class MiRewardVideoAd extends BaseImageAd<RewardVideoAd, RewardVideoBuilder, MMAdRewardVideo, MiRewardVideoAd.RewardLoadListener> implements RewardVideoAdApi {
    /**
     * Set by RewardVideoLoadTask when it sends a request, cleared when the request is answered.
     */
    public boolean loading = false;
    /**
     * The loaded video; kept until it is closed or destroyed.
     */
    public final Optional<MMRewardVideoAd> cachedAd = new Optional<>();

    public MiRewardVideoAd(Activity activity, AdRequestParams params, RewardVideoAd rewardVideoAd) {
        super(activity, params, rewardVideoAd, new RewardVideoBuilder());
    }

    public boolean hasCachedAd() {
        return cachedAd.isPresent();
    }

    /**
     * Creates a new Xiaomi request, listener and config.
     */
    public void prepareLoad() {
        listenerHolder.value = new RewardLoadListener(this);
        miAdHolder.value = new MMAdRewardVideo(activity, getPlacementId());
        miAdHolder.get().onCreate();
        miAdConfig = new MMAdConfig();
        miAdConfig.supportDeeplink = true;
    }

    @Override
    public boolean isReady() {
        return cachedAd.isPresent() && this.loaded;
    }

    /**
     * Plays the loaded video over the activity; without one the pool hears AD_NOT_READY.
     */
    @Override
    public void show() {
        if (!isReady()) {
            Object listenerValue = builder.listenerHolder.value;
            if (listenerValue != null) {
                ((RewardVideoAdListener) listenerValue).onAdShowFailed(bannerContainer, AdError.AD_NOT_READY);
            }
            return;
        }
        MMRewardVideoAd ad = cachedAd.get();
        ad.setInteractionListener(listenerHolder.get());
        ad.showAd(activity);
    }

    @Override
    public void destroy() {
        Object adValue = cachedAd.value;
        if (adValue != null) {
            ((MMRewardVideoAd) adValue).destroy();
        }
        cachedAd.value = null;
        loaded = false;
    }

    @Override
    public String getPlacementId() {
        return params.getString("ad_placement_id", "");
    }

    /**
     * Receives the load callbacks and the play, click, reward and close callbacks of one request.
     */
    public static class RewardLoadListener extends BannerListenerBase<MiRewardVideoAd, AdListener> implements MMAdRewardVideo.RewardVideoAdListener, MMRewardVideoAd.RewardVideoAdInteractionListener {
        public RewardLoadListener(MiRewardVideoAd miRewardVideoAd) {
            super(miRewardVideoAd, miRewardVideoAd.builder.listenerHolder);
        }

        @Override
        public void onRewardVideoAdLoaded(MMRewardVideoAd ad) {
            MiRewardVideoAd owner = ownerRef.get();
            owner.loading = false;
            owner.loaded = true;
            owner.cachedAd.value = ad;
            Object listenerValue = bannerListener.value;
            if (listenerValue != null) {
                // The pool shows here a video that tryShow found nothing ready for.
                ((RewardVideoAdListener) listenerValue).onAdDismissed(owner.bannerContainer);
            }
            AdManager.logAdEvent(AdEvent.load_ad_success, owner, owner.miAdHolder);
        }

        @Override
        public void onRewardVideoAdLoadError(MMAdError mmAdError) {
            MiRewardVideoAd owner = ownerRef.get();
            owner.loading = false;
            MiAdLoader.buildXiaomiAdapterError(mmAdError.errorCode, mmAdError.errorMessage).toString();
            AdManager.logAdEvent(AdEvent.load_ad_failed, owner, owner.miAdHolder);
        }

        @Override
        public void onAdShown() {
            ownerRef.get().loaded = false;
            AdManager.logAdEvent(AdEvent.show_ad, ownerRef.get(), ownerRef.get().miAdHolder);
        }

        @Override
        public void onAdClicked() {
            Object listenerValue = bannerListener.value;
            if (listenerValue != null) {
                ((RewardVideoAdListener) listenerValue).onAdClicked(ownerRef.get().bannerContainer);
            }
            AdManager.logAdEvent(AdEvent.click_ad, ownerRef.get(), ownerRef.get().miAdHolder);
        }

        @Override
        public void onAdVideoComplete() {
        }

        @Override
        public void onAdReward() {
            // The show is earned: a later close reports nothing more.
            Object listenerValue = bannerListener.value;
            if (listenerValue != null) {
                RewardVideoPool pool = (RewardVideoPool) listenerValue;
                pool.shownFlag = true;
                pool.onShowResult(true);
            }
        }

        @Override
        public void onAdClosed() {
            MiRewardVideoAd owner = ownerRef.get();
            owner.cachedAd.value = null;
            Object listenerValue = bannerListener.value;
            if (listenerValue != null) {
                ((RewardVideoPool) listenerValue).handleAdClosed(owner.bannerContainer);
            }
            AdManager.logAdEvent(AdEvent.close_ad, owner, owner.miAdHolder);
        }

        @Override
        public void onAdError(MMAdError mmAdError) {
            Object listenerValue = bannerListener.value;
            if (listenerValue != null) {
                AdError error = MiAdLoader.buildXiaomiAdapterError(mmAdError.errorCode, mmAdError.errorMessage);
                ((RewardVideoAdListener) listenerValue).onAdShowFailed(ownerRef.get().bannerContainer, error);
            }
        }
    }
}
