/*
 * Detaches a banner's container from the ViewGroup passed to accept; setupBannerView uses it to
 * pull the container out of its parent.
 */
package ad.banner;

import android.view.ViewGroup;

import app.callback.ResultCallback;

public final class BannerRemoveViewCallback implements ResultCallback {
    public final MiBannerAd banner;

    public BannerRemoveViewCallback(MiBannerAd banner) {
        this.banner = banner;
    }

    @Override
    public final void accept(Object value) {
        ((ViewGroup) value).removeView(banner.bannerContainer);
    }
}
