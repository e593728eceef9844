// Stand-in for the ad network's SDK (not served by any registry): a reward video request. A load
// hands back one video built from the tag id.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInRequest;

public class MMAdRewardVideo extends StandInRequest<MMAdRewardVideo.RewardVideoAdListener> {
    public MMAdRewardVideo(Context context, String tagId) {
        super(context, tagId);
    }

    @Override
    protected void onLoaded(MMAdConfig config, RewardVideoAdListener listener) {
        listener.onRewardVideoAdLoaded(new MMRewardVideoAd(tagId));
    }

    @Override
    protected void onLoadError(RewardVideoAdListener listener, MMAdError error) {
        listener.onRewardVideoAdLoadError(error);
    }

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoaded(MMRewardVideoAd ad);

        void onRewardVideoAdLoadError(MMAdError error);
    }
}
