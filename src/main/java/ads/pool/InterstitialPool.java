/*
 * Listens to its interstitial placements: clicks and dismissals send analytics events, show
 * failures go to handleError, and a dismissal with auto_load set hands every placement to
 * InterstitialLoadTask through reloadAll. hasReadyAd filters a copy of the placements with
 * InterstitialReadyCheck, leaving the pool's map untouched.
 */
package ads.pool;

import sdk.ads.core.AdApi;
import sdk.ads.core.InterstitialAd;
import app.ad.core.AdError;
import sdk.ads.core.listener.InterstitialAdListener;
import app.sdk.common.analytics.Analytics;
import app.sdk.common.util.CollectionUtils;

import java.util.HashSet;
import java.util.Set;

public class InterstitialPool extends AdPool<InterstitialAd> implements InterstitialAdListener {

    @Override
    public void onAdShowFailed(AdApi adApi, AdError error) {
        adApi.getPlacementId();
        handleError(error);
    }

    @Override
    public void onAdLoaded(AdApi adApi) {
        adApi.getPlacementId();
    }

    @Override
    public void onAdDismissed(AdApi ad) {
        ad.getPlacementId();
        Analytics.getInstance().onEvent("dm_inters");
        // auto_load defaults to false, so reloading after a dismissal happens only once
        // setAutoLoad(true) has run.
        if (isAutoLoad()) {
            reloadAll();
        }
    }

    @Override
    public void onAdClicked(AdApi ad) {
        ad.getPlacementId();
        Analytics.getInstance().onEvent("c_inters");
    }

    public void handleError(AdError result) {
        result.toString();
    }

    public boolean hasReadyAd() {
        Set<InterstitialAd> tmp = new HashSet(ads.keySet());
        CollectionUtils.filter(tmp, InterstitialReadyCheck.INSTANCE);
        return tmp.size() > 0;
    }

    public void reloadAll() {
        CollectionUtils.forEach(ads.keySet(), new InterstitialLoadTask(this));
    }
}
