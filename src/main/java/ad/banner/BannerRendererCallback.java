package ad.banner;

import sdk.ads.core.AdApi;
import app.sdk.ad.listener.AdListener;
import ads.pool.BannerView;
import app.callback.ResultCallback;

/**
 * Reports a click to the app listener. The value must be a BannerView, or the cast throws.
 */
public final class BannerRendererCallback implements ResultCallback {
    public final MiBannerAd.MiBannerListener listener;

    public BannerRendererCallback(MiBannerAd.MiBannerListener listener) {
        this.listener = listener;
    }

    @Override
    public final void accept(Object value) {
        MiBannerAd.MiBannerListener currentListener = listener;
        AdListener adListener = (AdListener) value;
        AdApi ad = currentListener.ownerRef.get().bannerContainer;
        ((BannerView) adListener).onAdClicked(ad);
    }
}
