/*
 * Marker subtype of AdApi that AdLoaderFactory returns for reward video loaders.
 */
package app.ad.api;

import sdk.ads.core.AdApi;

public interface RewardVideoAdApi extends AdApi {
}
