/*
 * Pools native ad placements and shows one through showAd with caller-given layout parameters and
 * index. When auto_load is set, a dismissal reruns reloadAll, which passes each placement to
 * InterstitialDestroyTask; clicks log an analytics event, and hasReadyAd counts placements
 * reporting isShow.
 */
package ads.pool;

import android.widget.FrameLayout;

import sdk.ads.core.AdApi;
import sdk.ads.core.AdConfigBase;
import app.ad.core.AdError;
import sdk.ads.core.listener.NativeAdListener;
import app.sdk.common.analytics.Analytics;
import app.sdk.common.util.CollectionUtils;

import java.util.HashSet;
import java.util.Set;

public class NativeAdPool extends AdPool<AdConfigBase> implements NativeAdListener {
    public static final int NATIVE_FLAG = 0;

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
        error.toString();
    }

    @Override
    public void onAdLoaded(AdApi ad) {
        ad.getPlacementId();
    }

    @Override
    public void onAdClicked(AdApi ad) {
        ad.getPlacementId();
        Analytics.getInstance().onEvent("c_native");
    }

    public boolean hasReadyAd() {
        Set<AdConfigBase> showing = new HashSet(ads.keySet());
        CollectionUtils.filter(showing, AdConfigBase::isShow);
        return showing.size() > 0;
    }

    public void reloadAll() {
        CollectionUtils.forEach(ads.keySet(), new InterstitialDestroyTask(this));
    }

    public void showAd(FrameLayout.LayoutParams lp, int index) {
        // Requires a ready placement: pickReadyAd returns null when none is ready, and the next
        // line calls config on the result.
        AdConfigBase ad = (AdConfigBase) pickReadyAd();
        ad.config().setLayoutParams(lp).setIndex(index);
        ad.show();
    }
}
