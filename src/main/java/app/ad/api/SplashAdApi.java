/*
 * Marker subtype of AdApi that AdLoaderFactory returns for splash loaders.
 */
package app.ad.api;

import sdk.ads.core.AdApi;

public interface SplashAdApi extends AdApi {
}
