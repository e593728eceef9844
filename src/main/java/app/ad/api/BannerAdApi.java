/*
 * Marker subtype of AdApi that AdLoaderFactory returns for banner loaders.
 */
package app.ad.api;

import sdk.ads.core.AdApi;

public interface BannerAdApi extends AdApi {
}
