package sdk.ads.core;

import android.app.Activity;

import app.ad.api.RewardVideoAdApi;
import app.ad.core.AdManager;
import app.sdk.common.util.AdRequestParams;
import sdk.ads.core.listener.RewardVideoAdListener;

/**
 * A reward video for one placement, shown on demand by its platform ad.
 */
public class RewardVideoAd implements AdApi {
    public final RewardVideoAdApi platformAd;

    public RewardVideoAd(Activity activity, String placementId) {
        AdRequestParams params = new AdRequestParams();
        params.values.put("ad_placement_id", placementId);
        platformAd = AdManager.getAdLoader(activity).createRewardVideoAdApi(activity, params, this);
    }

    @Override
    public String getPlacementId() {
        return platformAd.getPlacementId();
    }

    @Override
    public boolean isReady() {
        return platformAd.isReady();
    }

    @Override
    public void destroy() {
        platformAd.destroy();
    }

    @Override
    public void show() {
        platformAd.show();
    }

    public interface ConfigStep extends LoadAdConf {
        ConfigStep setListener(RewardVideoAdListener listener);

        BuildStep build();
    }

    public interface BuildStep extends LoadAdConf {
    }
}
