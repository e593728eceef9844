/*
 * Chooses the decoration image for the given ImageView from the layout that the host's
 * layoutSource reports as current, not from where the view sits. v2 gets yinxing, v3 gets shitou,
 * and v4 gets longzhou_hong plus caidai in a second view; v1 and unknown layouts leave the view
 * untouched.
 */
package ads.feed.splash;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.leyun.xiaomiAdapter.R;

import app.callback.ResultCallback;

public final class InterstitialImageBinder implements ResultCallback {

    public final InterstitialAdHost host;

    @Override
    public final void accept(Object _image) {
        final ImageView image = (ImageView) _image;
        {
            // Compared by identity, so the source must return the very layout instances stored on
            // the host.
            final FrameLayout adView = host.layoutSource.current();
            if (adView == host.v2Layout || adView == host.v2AltLayout) {
                host.showImage(R.mipmap.native_inters_v2_yinxing, image);
            } else if (adView == host.v3Layout || adView == host.v3AltLayout) {
                host.showImage(R.mipmap.native_inters_v3_shitou, image);
            } else if (adView == host.v4Layout || adView == host.v4AltLayout) {
                host.showImage(R.mipmap.native_inters_v4_longzhou_hong, image);
                host.showImage(R.mipmap.native_inters_v4_caidai, adView.findViewById(R.id.mio_feed_v4_caidai));
            }
        }
    }

    public InterstitialImageBinder(final InterstitialAdHost host) {
        this.host = host;
    }
}
