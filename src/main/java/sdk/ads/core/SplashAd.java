package sdk.ads.core;

import android.app.Activity;

import app.ad.api.SplashAdApi;
import app.ad.core.AdManager;
import sdk.ads.core.listener.SplashActivityRef;

/**
 * A splash for one placement, loaded and drawn over its activity by the platform ad.
 */
public class SplashAd extends PlacementAd<SplashAdApi> {
    public SplashAd(Activity activity, String placementId) {
        platformAd = AdManager.getAdLoader(activity).createSplashAdApi(activity, requestFor(placementId), this);
    }

    public interface ConfigStep extends LoadAdConf {
        ConfigStep setListener(SplashActivityRef listener);

        BuildStep build();
    }

    public interface BuildStep extends LoadAdConf {
    }
}
