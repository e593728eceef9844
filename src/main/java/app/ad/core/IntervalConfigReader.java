package app.ad.core;

import com.google.gson.internal.LinkedTreeMap;

import sdk.ads.control.interval.IntervalConfig;
import sdk.ads.core.AdPlatformHolder;
import app.sdk.common.util.Optional;

/**
 * Copies per-type show intervals from the adControl map into the shared IntervalConfig, one key
 * per ad type.
 */
public final class IntervalConfigReader implements Runnable {
    public final LinkedTreeMap map;

    public IntervalConfigReader(LinkedTreeMap map) {
        this.map = map;
    }

    @Override
    public final void run() {
        Object value = this.map.get("showSplashIntervalTime");
        // One mapper serves all five keys; a value that is not a number maps to 0.
        NumberToLongMapper numberToLongMapper = new NumberToLongMapper(null);
        Long l = (Long) Optional.of(value).map(numberToLongMapper).value;
        if (l != null) {
            IntervalConfig intervalConfig = AdPlatformHolder.intervals;
            // Keeps the larger value, so config can only raise an interval: current 30000 with
            // config 10000 stays 30000.
            intervalConfig.splashInterval = Math.max(l.longValue(), intervalConfig.splashInterval);
        }
        Object value2 = this.map.get("showBannerIntervalTime");
        Long l2 = (Long) Optional.of(value2).map(numberToLongMapper).value;
        if (l2 != null) {
            IntervalConfig intervalConfig2 = AdPlatformHolder.intervals;
            intervalConfig2.bannerInterval = Math.max(l2.longValue(), intervalConfig2.bannerInterval);
        }
        Object value3 = this.map.get("showNativeIntervalTime");
        Long l3 = (Long) Optional.of(value3).map(numberToLongMapper).value;
        if (l3 != null) {
            IntervalConfig intervalConfig3 = AdPlatformHolder.intervals;
            intervalConfig3.nativeInterval = Math.max(l3.longValue(), intervalConfig3.nativeInterval);
        }
        Object value4 = this.map.get("showIntersIntervalTime");
        Long l4 = (Long) Optional.of(value4).map(numberToLongMapper).value;
        if (l4 != null) {
            IntervalConfig intervalConfig4 = AdPlatformHolder.intervals;
            intervalConfig4.interstitialInterval = Math.max(l4.longValue(), intervalConfig4.interstitialInterval);
        }
        Object value5 = this.map.get("showRewardIntervalTime");
        Long l5 = (Long) Optional.of(value5).map(numberToLongMapper).value;
        if (l5 != null) {
            IntervalConfig intervalConfig5 = AdPlatformHolder.intervals;
            intervalConfig5.rewardInterval = Math.max(l5.longValue(), intervalConfig5.rewardInterval);
        }
    }
}
