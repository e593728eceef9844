package app.sdk.ad.listener;

import app.ad.core.AdError;
import sdk.ads.core.AdApi;

/**
 * What every pool hears from its ads.
 */
public interface AdListener {
    void onAdClicked(AdApi ad);

    void onAdShowFailed(AdApi ad, AdError error);

    /**
     * The ad was closed; a pool that keeps nothing for a closed ad leaves this as it is.
     */
    default void onAdDismissed(AdApi ad) {
    }
}
