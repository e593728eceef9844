/*
 * A banner pool's callbacks: the shared ones plus a successful load.
 */
package sdk.ads.core.listener;

import app.sdk.ad.listener.AdListener;
import sdk.ads.core.AdApi;

public interface BannerAdListener extends AdListener {
    void onAdLoaded(AdApi ad);
}
