package sdk.ads.core;

import sdk.ads.control.interval.IntervalConfig;

public final class AdPlatformHolder {
    /**
     * Filled from the config's adControl by IntervalConfigReader.
     */
    public static final IntervalConfig intervals = new IntervalConfig();

    private AdPlatformHolder() {
    }
}
