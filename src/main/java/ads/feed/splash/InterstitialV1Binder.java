/*
 * Applies the v1 interstitial look to a FrameLayout without checking which variant it is: the v1
 * background goes into the inters_bg view and, when the layout has one, the CTA button gets the v1
 * background.
 */
package ads.feed.splash;

import android.widget.Button;
import android.widget.FrameLayout;

import com.leyun.xiaomiAdapter.R;

import app.callback.ResultCallback;

public final class InterstitialV1Binder implements ResultCallback {

    public final InterstitialAdHost host;

    @Override
    public final void accept(Object _adView) {
        final FrameLayout adView = (FrameLayout) _adView;
        host.showImage(R.mipmap.native_inters_v1_bg, adView.findViewById(R.id.mio_feed_inters_bg));
        {
            final Button mayCta = adView.findViewById(R.id.mio_feed_cta);
            if (mayCta != null) {
                mayCta.setBackgroundResource(R.mipmap.native_inters_v1_cta);
            }
        }
    }

    public InterstitialV1Binder(InterstitialAdHost host) {
        this.host = host;
    }
}
