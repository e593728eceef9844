/*
 * Reload action for one reward video placement, applied only when the ad is not ready. It sets the
 * reward pool as listener on the platform ad's builder. If a Mi video object is held and no load
 * is running, it either replays the cached ad to the stored listener or starts a load. When no Mi
 * object is held, it loads through the holder.
 */
package ads.pool;

import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;

import sdk.ads.core.RewardVideoAd;
import sdk.ads.mi.mediation.reward.MiRewardVideoAd;
import sdk.ads.util.common.Callbacks;
import app.sdk.common.util.Optional;

public final class RewardVideoLoadTask implements Callbacks.Action {
    public final RewardVideoPool pool;

    public RewardVideoLoadTask(RewardVideoPool pool) {
        this.pool = pool;
    }

    @Override
    public final void accept(Object o) {
        RewardVideoAd rewardVideoAd = (RewardVideoAd) o;
        if (!rewardVideoAd.isReady()) {
            ((MiRewardVideoAd) rewardVideoAd.platformAd).builder.setListener(pool).build();
            MiRewardVideoAd miRewardVideoAd = (MiRewardVideoAd) rewardVideoAd.platformAd;
            Optional adHolder = miRewardVideoAd.miAdHolder;
            Object ad = adHolder.value;
            if (ad != null) {
                MMAdRewardVideo video = (MMAdRewardVideo) ad;
                // Only the loading flag is checked here, unlike the interstitial task, which also
                // checks loaded.
                if (!miRewardVideoAd.loading) {
                    // A cached ad goes to the listener and no new request is made.
                    if (miRewardVideoAd.hasCachedAd()) {
                        Object listener = miRewardVideoAd.listenerHolder.value;
                        if (listener != null) {
                            ((MiRewardVideoAd.RewardLoadListener) listener).onRewardVideoAdLoaded(miRewardVideoAd.cachedAd.get());
                        }
                    } else {
                        miRewardVideoAd.prepareLoad();
                        video.load(miRewardVideoAd.miAdConfig, miRewardVideoAd.listenerHolder.get());
                        // The flag is set right after the request, so later passes see a load in
                        // progress and skip it.
                        miRewardVideoAd.loading = true;
                    }
                }
            }
            // The holder is checked again after the block above and covers the case where no Mi
            // object was held; this branch also marks the load as running.
            if (adHolder.value == null) {
                miRewardVideoAd.prepareLoad();
                miRewardVideoAd.miAdHolder.get().load(miRewardVideoAd.miAdConfig, miRewardVideoAd.listenerHolder.get());
                miRewardVideoAd.loading = true;
            }
        }
    }
}
