/*
 * Callback whose accept casts its value to a MiBannerListener and runs that listener's dismissal
 * handler, through one shared stateless instance.
 */
package ad.banner;

import app.callback.ResultCallback;

public final class BannerDismissCallback implements ResultCallback {
    public static final BannerDismissCallback INSTANCE = new BannerDismissCallback();

    @Override
    public final void accept(Object value) {
        ((MiBannerAd.MiBannerListener) value).onAdDismissed();
    }


}
