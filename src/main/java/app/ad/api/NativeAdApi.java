/*
 * Marker type over AdBaseInfo that AdLoaderFactory returns for native ads.
 */
package app.ad.api;

import sdk.ads.core.AdBaseInfo;

public interface NativeAdApi extends AdBaseInfo {
}
