/*
 * Runnable scheduled by AdManager.getAdConfig that copies interval values from the adControl map
 * into the shared IntervalConfig held by AdPlatformHolder. For each of five keys, the value is
 * converted to a Long and written only when it is larger than the current interval.
 */
package app.ad.core;

import com.google.gson.internal.LinkedTreeMap;

import sdk.ads.control.interval.IntervalConfig;
import sdk.ads.core.AdPlatformHolder;
import app.sdk.common.util.Optional;

public final class IntervalConfigReader implements Runnable {
    public final LinkedTreeMap map;

    public IntervalConfigReader(LinkedTreeMap map) {
        this.map = map;
    }

    @Override
    public final void run() {
        // One mapper instance serves all five keys because it holds no state.
        NumberToLongMapper numberToLongMapper = new NumberToLongMapper(null);
        IntervalConfig intervals = AdPlatformHolder.intervals;
        // The mapper turns any value that is not a number into 0, and 0 then loses to the current
        // interval in Math.max.
        Long splashTime = (Long) Optional.of(this.map.get("showSplashIntervalTime")).map(numberToLongMapper).value;
        if (splashTime != null) {
            // Math.max lets the config only lengthen an interval: 30 against a current 60 keeps
            // 60, while 90 replaces it.
            intervals.splashInterval = Math.max(splashTime.longValue(), intervals.splashInterval);
        }
        Long bannerTime = (Long) Optional.of(this.map.get("showBannerIntervalTime")).map(numberToLongMapper).value;
        if (bannerTime != null) {
            intervals.bannerInterval = Math.max(bannerTime.longValue(), intervals.bannerInterval);
        }
        Long nativeTime = (Long) Optional.of(this.map.get("showNativeIntervalTime")).map(numberToLongMapper).value;
        if (nativeTime != null) {
            intervals.nativeInterval = Math.max(nativeTime.longValue(), intervals.nativeInterval);
        }
        Long interstitialTime = (Long) Optional.of(this.map.get("showIntersIntervalTime")).map(numberToLongMapper).value;
        if (interstitialTime != null) {
            intervals.interstitialInterval = Math.max(interstitialTime.longValue(), intervals.interstitialInterval);
        }
        Long rewardTime = (Long) Optional.of(this.map.get("showRewardIntervalTime")).map(numberToLongMapper).value;
        if (rewardTime != null) {
            intervals.rewardInterval = Math.max(rewardTime.longValue(), intervals.rewardInterval);
        }
    }
}
