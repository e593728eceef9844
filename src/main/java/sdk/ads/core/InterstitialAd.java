package sdk.ads.core;

import android.app.Activity;

import app.ad.api.InterstitialAdApi;
import app.ad.core.AdManager;
import app.sdk.common.util.AdRequestParams;
import sdk.ads.core.listener.InterstitialAdListener;

/**
 * An interstitial for one placement, shown on demand by its platform ad.
 */
public class InterstitialAd implements AdApi {
    public final InterstitialAdApi platformAd;

    public InterstitialAd(Activity activity, String placementId) {
        AdRequestParams params = new AdRequestParams();
        params.values.put("ad_placement_id", placementId);
        platformAd = AdManager.getAdLoader(activity).createInterstitialAdApi(activity, params, this);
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
        ConfigStep setListener(InterstitialAdListener listener);

        BuildStep build();
    }

    public interface BuildStep extends LoadAdConf {
    }
}
