/*
 * Handles callbacks for native placements used as interstitials: a dismissal with auto_load on
 * runs reloadAll, which gives every placement to NativeDestroyTask, clicks log an analytics event
 * and show failures reach handleError. hasReadyAd reports whether any placement says isShow,
 * checked on a copy of the key set so the pool's map is not altered.
 */
package ads.pool;

import sdk.ads.core.AdApi;
import sdk.ads.core.AdConfigBase;
import app.ad.core.AdError;
import sdk.ads.core.listener.NativeAdListener;
import app.sdk.common.analytics.Analytics;
import app.sdk.common.util.CollectionUtils;

import java.util.HashSet;
import java.util.Set;

public class NativeInterstitialPool extends AdPool<AdConfigBase> implements NativeAdListener {
    @Override
    public void onAdDismissed(AdApi ad) {
        ad.getPlacementId();
        if (isAutoLoad()) {
            reloadAll();
        }
    }

    @Override
    public void onAdShowFailed(AdApi ad, AdError error) {
        ad.getPlacementId();
        handleError(error);
    }

    @Override
    public void onAdLoaded(AdApi ad) {
        ad.getPlacementId();
    }

    @Override
    public void onAdClicked(AdApi ad) {
        ad.getPlacementId();
        Analytics.getInstance().onEvent("c_native_inters");
    }

    public void handleError(AdError result) {
        result.toString();
    }

    public boolean hasReadyAd() {
        Set<AdConfigBase> tmp = new HashSet(ads.keySet());
        CollectionUtils.filter(tmp, AdConfigBase::isShow);
        return tmp.size() > 0;
    }

    public void reloadAll() {
        CollectionUtils.forEach(ads.keySet(), new NativeDestroyTask(this));
    }
}
