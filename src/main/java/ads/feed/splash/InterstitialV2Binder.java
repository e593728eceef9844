/*
 * Applies the v2 interstitial look without checking the variant: yinxing is drawn into the GIF
 * view, the v2 background into the inters_bg view, and the CTA, if the layout has one, gets the v2
 * background. Unlike InterstitialBackgroundBinder, this binder never checks the view's identity.
 */
package ads.feed.splash;

import android.widget.Button;
import android.widget.FrameLayout;

import com.leyun.xiaomiAdapter.R;

import app.callback.ResultCallback;

public final class InterstitialV2Binder implements ResultCallback {

    public final InterstitialAdHost host;

    @Override
    public final void accept(Object _adView) {
        final FrameLayout adView = (FrameLayout) _adView;
        host.showImage(R.mipmap.native_inters_v2_yinxing, adView.findViewById(R.id.mio_feed_inters_gif_view));
        host.showImage(R.mipmap.native_inters_v2_bg, adView.findViewById(R.id.mio_feed_inters_bg));
        {
            final Button mayCta = adView.findViewById(R.id.mio_feed_cta);
            if (mayCta != null) {
                mayCta.setBackgroundResource(R.mipmap.native_inters_v2_cta);
            }
        }
    }

    public InterstitialV2Binder(InterstitialAdHost host) {
        this.host = host;
    }
}
