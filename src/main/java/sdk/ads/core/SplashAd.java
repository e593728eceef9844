package sdk.ads.core;

import android.app.Activity;

import app.ad.api.SplashAdApi;
import app.ad.core.AdManager;
import app.sdk.common.util.AdRequestParams;
import sdk.ads.core.listener.SplashActivityRef;

/**
 * A splash for one placement, loaded and drawn over its activity by the platform ad.
 */
public class SplashAd implements AdApi {
    public final SplashAdApi platformAd;

    public SplashAd(Activity activity, String placementId) {
        AdRequestParams params = new AdRequestParams();
        params.values.put("ad_placement_id", placementId);
        platformAd = AdManager.getAdLoader(activity).createSplashAdApi(activity, params, this);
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

    public interface ConfigStep extends LoadAdConf {
        ConfigStep setListener(SplashActivityRef listener);

        BuildStep build();
    }

    public interface BuildStep extends LoadAdConf {
    }
}
