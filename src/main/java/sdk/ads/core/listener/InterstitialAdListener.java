/*
 * Interstitial pool callbacks. onAdDismissed is declared abstract again, so every implementer must
 * handle a close.
 */
package sdk.ads.core.listener;

import app.sdk.ad.listener.AdListener;
import sdk.ads.core.AdApi;

public interface InterstitialAdListener extends AdListener {
    void onAdLoaded(AdApi ad);

    @Override
    void onAdDismissed(AdApi ad);
}
