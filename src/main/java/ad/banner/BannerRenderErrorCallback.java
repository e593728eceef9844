package ad.banner;

import sdk.ads.core.AdApi;
import app.ad.core.AdError;
import ads.pool.BannerView;
import app.callback.ResultCallback;

import com.leyun.xiaomiAdapter.ad.MiAdLoader;

import java.util.Objects;

/**
 * Converts a render failure into an adapter error and hands it to the app listener. The listener
 * value must be a non-null BannerView.
 */
public final class BannerRenderErrorCallback implements ResultCallback {
    public final MiBannerAd.MiBannerListener listener;
    public final int errorCode;
    public final String errorMessage;

    public BannerRenderErrorCallback(MiBannerAd.MiBannerListener listener, int errorCode, String errorMessage) {
        this.listener = listener;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public final void accept(Object value) {
        Objects.requireNonNull(listener);
        // The SDK error code and message are translated into the adapter's AdError form.
        AdError error = MiAdLoader.buildXiaomiAdapterError(errorCode, errorMessage);
        AdApi ad = listener.ownerRef.get().bannerContainer;
        ((BannerView) value).onAdShowFailed(ad, error);
    }
}
