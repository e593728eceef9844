/*
 * Binds the shared full-screen flow to the network's reward video types. The pool on the builder
 * is treated as a RewardVideoPool. A finished load reaches it as onAdDismissed, which it uses to
 * retry a waiting show. A close goes to handleAdClosed, and a reward sets shownFlag and reports a
 * successful show. Each prepared request gets a fresh listener, which also serves as the
 * interaction listener of the video it loads.
 */
package sdk.ads.mi.mediation.reward;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import ads.builder.RewardVideoBuilder;
import ads.pool.RewardVideoPool;
import app.ad.api.RewardVideoAdApi;
import app.sdk.ad.listener.AdListener;
import app.sdk.common.util.AdRequestParams;
import app.sdk.common.util.Optional;
import sdk.ads.core.AdApi;
import sdk.ads.core.RewardVideoAd;
import sdk.ads.mi.mediation.MiFullScreenAd;

/**
 * Xiaomi reward video behind a {@link RewardVideoAd}.
 */
public class MiRewardVideoAd extends MiFullScreenAd<RewardVideoAd, RewardVideoBuilder, MMAdRewardVideo, MiRewardVideoAd.RewardLoadListener, MMRewardVideoAd> implements RewardVideoAdApi {
    public MiRewardVideoAd(Activity activity, AdRequestParams params, RewardVideoAd rewardVideoAd) {
        super(activity, params, rewardVideoAd, new RewardVideoBuilder());
    }

    /**
     * Creates a new Xiaomi request, listener and config.
     */
    public void prepareLoad() {
        // A fresh listener per request. showLoaded registers whichever listener the latest
        // prepareLoad stored here.
        listenerHolder.value = new RewardLoadListener(this);
        miAdHolder.value = new MMAdRewardVideo(activity, getPlacementId());
        miAdHolder.get().onCreate();
        miAdConfig = new MMAdConfig();
        // Rebuilt on each request with deep links allowed, so no earlier config settings survive.
        miAdConfig.supportDeeplink = true;
    }

    @Override
    protected Optional<? extends AdListener> poolHolder() {
        return builder.listenerHolder;
    }

    @Override
    protected void showLoaded(MMRewardVideoAd ad) {
        // listenerHolder.get throws NoSuchElementException if prepareLoad never ran. Otherwise it
        // holds the listener of the latest prepareLoad.
        ad.setInteractionListener(listenerHolder.get());
        ad.showAd(activity);
    }

    @Override
    protected void release(MMRewardVideoAd ad) {
        // The reward video is released with destroy, unlike the interstitial's onDestroy. Only
        // videos still cached, not yet closed, get here.
        ad.destroy();
    }

    /**
     * Receives the load callbacks and the play, click, reward and close callbacks of one request.
     */
    public static class RewardLoadListener extends MiFullScreenAd.FullScreenListener<MiRewardVideoAd, MMRewardVideoAd> implements MMAdRewardVideo.RewardVideoAdListener, MMRewardVideoAd.RewardVideoAdInteractionListener {
        public RewardLoadListener(MiRewardVideoAd miRewardVideoAd) {
            // tellClosed and onAdReward cast this pool to RewardVideoPool, so any other listener
            // on the builder fails there with ClassCastException.
            super(miRewardVideoAd, miRewardVideoAd.builder.listenerHolder);
        }

        /**
         * The pool shows here a video that tryShow found nothing ready for.
         */
        @Override
        protected void tellLoaded(AdListener pool, AdApi ad) {
            // This runs after adLoaded has set loaded and cachedAd, so a show retried from here
            // finds isReady true.
            pool.onAdDismissed(ad);
        }

        /**
         * handleAdClosed receives the core RewardVideoAd, not this platform ad, because adClosed
         * passes bannerContainer.
         */
        @Override
        protected void tellClosed(AdListener pool, AdApi ad) {
            ((RewardVideoPool) pool).handleAdClosed(ad);
        }

        @Override
        public void onRewardVideoAdLoaded(MMRewardVideoAd ad) {
            adLoaded(ad);
        }

        @Override
        public void onRewardVideoAdLoadError(MMAdError mmAdError) {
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

        /**
         * Completion alone reports nothing; the pool learns of an earned show only from
         * onAdReward.
         */
        @Override
        public void onAdVideoComplete() {
        }

        /**
         * The show is earned: a later close reports nothing more.
         */
        @Override
        public void onAdReward() {
            Object listenerValue = bannerListener.value;
            // With no pool set, the reward is dropped and nothing else records it.
            if (listenerValue != null) {
                RewardVideoPool pool = (RewardVideoPool) listenerValue;
                // Set before onShowResult, so the flag is already in place while the pool handles
                // the successful result.
                pool.shownFlag = true;
                pool.onShowResult(true);
            }
        }

        @Override
        public void onAdClosed() {
            adClosed();
        }

        @Override
        public void onAdError(MMAdError mmAdError) {
            // A playback error reaches the pool as onAdShowFailed with the network's code and
            // message.
            showFailed(mmAdError.errorCode, mmAdError.errorMessage);
        }
    }
}
