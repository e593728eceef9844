/*
 * Marker subtype of AdApi that AdLoaderFactory returns for interstitial loaders.
 */
package app.ad.api;

import sdk.ads.core.AdApi;

public interface InterstitialAdApi extends AdApi {
}
