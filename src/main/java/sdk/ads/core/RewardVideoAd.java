/*
 * A reward video core ad that takes its platform ad from the activity's loader. It then forwards
 * show and the inherited AdApi calls to that platform ad.
 */
package sdk.ads.core;

import android.app.Activity;

import app.ad.api.RewardVideoAdApi;
import app.ad.core.AdManager;
import sdk.ads.core.listener.RewardVideoAdListener;

/**
 * A reward video for one placement, shown on demand by its platform ad.
 */
public class RewardVideoAd extends PlacementAd<RewardVideoAdApi> {
    public RewardVideoAd(Activity activity, String placementId) {
        platformAd = AdManager.getAdLoader(activity).createRewardVideoAdApi(activity, requestFor(placementId), this);
    }

    @Override
    public void show() {
        // Without this override the AdApi default would do nothing. The platform ad decides what
        // happens when nothing is loaded.
        platformAd.show();
    }

    public interface ConfigStep extends LoadAdConf {
        ConfigStep setListener(RewardVideoAdListener listener);

        BuildStep build();
    }

    public interface BuildStep extends LoadAdConf {
    }
}
