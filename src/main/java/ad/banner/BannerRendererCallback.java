/*
 * Reports a banner click to the app's BannerView listener, passing the owning banner's container
 * as the ad. The value handed to accept must be that listener.
 */
package ad.banner;

import sdk.ads.core.AdApi;
import ads.pool.BannerView;
import app.callback.ResultCallback;

public final class BannerRendererCallback implements ResultCallback {
    public final MiBannerAd.MiBannerListener listener;

    public BannerRendererCallback(MiBannerAd.MiBannerListener listener) {
        this.listener = listener;
    }

    @Override
    public final void accept(Object value) {
        AdApi ad = listener.ownerRef.get().bannerContainer;
        ((BannerView) value).onAdClicked(ad);
    }
}
