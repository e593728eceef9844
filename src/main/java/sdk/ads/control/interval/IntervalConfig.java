package sdk.ads.control.interval;

/**
 * Least time between two shows of each ad type, in milliseconds; 0 means no wait.
 */
public class IntervalConfig {
    public long splashInterval;
    public long bannerInterval;
    public long nativeInterval;
    public long interstitialInterval;
    public long rewardInterval;
}
