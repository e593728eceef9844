package sdk.ads.core.listener;

import app.sdk.ad.listener.AdListener;
import sdk.ads.core.AdApi;

public interface RewardVideoAdListener extends AdListener {
    /**
     * RewardVideoPool retries here a show that waited for a load, so the platform ad calls it
     * when a load succeeds.
     */
    @Override
    void onAdDismissed(AdApi ad);
}
