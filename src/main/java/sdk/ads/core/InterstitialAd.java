/*
 * An interstitial core ad: the constructor asks the activity's loader for the platform ad, and
 * show, like the inherited calls, goes straight to it.
 */
package sdk.ads.core;

import android.app.Activity;

import app.ad.api.InterstitialAdApi;
import app.ad.core.AdManager;
import sdk.ads.core.listener.InterstitialAdListener;

/**
 * An interstitial for one placement, shown on demand by its platform ad.
 */
public class InterstitialAd extends PlacementAd<InterstitialAdApi> {
    public InterstitialAd(Activity activity, String placementId) {
        platformAd = AdManager.getAdLoader(activity).createInterstitialAdApi(activity, requestFor(placementId), this);
    }

    @Override
    public void show() {
        // This overrides AdApi's empty default, because an interstitial is shown only on demand.
        platformAd.show();
    }

    public interface ConfigStep extends LoadAdConf {
        ConfigStep setListener(InterstitialAdListener listener);

        BuildStep build();
    }

    public interface BuildStep extends LoadAdConf {
    }
}
