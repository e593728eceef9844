/*
 * Styles an interstitial ad view according to which of the host's layout variants it is. The view
 * is matched by identity against each variant and its alternate. v1, v2 and v4 get their
 * background mipmap in the inters_bg view, and all four variants get a matching CTA background. A
 * view that is none of the eight layouts is left as it is.
 */
package ads.feed.splash;

import android.widget.Button;
import android.widget.FrameLayout;

import com.leyun.xiaomiAdapter.R;

import app.callback.ResultCallback;

public final class InterstitialBackgroundBinder implements ResultCallback {

    public final InterstitialAdHost host;

    @Override
    public final void accept(Object _adView) {
        final FrameLayout adView = (FrameLayout) _adView;
        // Some layouts may have no CTA, so each branch checks for null before styling it.
        final Button mayCta = adView.findViewById(R.id.mio_feed_cta);
        if (adView == host.v1Layout || adView == host.v1AltLayout) {
            host.showImage(R.mipmap.native_inters_v1_bg, adView.findViewById(R.id.mio_feed_inters_bg));
            if (mayCta != null) {
                mayCta.setBackgroundResource(R.mipmap.native_inters_v1_cta);
            }
        } else if (adView == host.v2Layout || adView == host.v2AltLayout) {
            host.showImage(R.mipmap.native_inters_v2_bg, adView.findViewById(R.id.mio_feed_inters_bg));
            if (mayCta != null) {
                mayCta.setBackgroundResource(R.mipmap.native_inters_v2_cta);
            }
        } else if (adView == host.v3Layout || adView == host.v3AltLayout) {
            // The v3 variant gets no background image here, only the CTA style.
            if (mayCta != null) {
                mayCta.setBackgroundResource(R.mipmap.native_inters_v3_cta);
            }
        } else if (adView == host.v4Layout || adView == host.v4AltLayout) {
            host.showImage(R.mipmap.native_inters_v4_bg, adView.findViewById(R.id.mio_feed_inters_bg));
            if (mayCta != null) {
                mayCta.setBackgroundResource(R.mipmap.native_inters_v4_cta);
            }
        }
    }

    public InterstitialBackgroundBinder(InterstitialAdHost host) {
        this.host = host;
    }
}
