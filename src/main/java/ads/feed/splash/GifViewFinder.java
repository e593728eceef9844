/*
 * Finds the interstitial GIF view in a FrameLayout and returns it only when it already has a
 * background drawable; a missing view, or one without a background, yields null.
 */
package ads.feed.splash;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.leyun.xiaomiAdapter.R;

import app.callback.ValueMapper;

public final class GifViewFinder implements ValueMapper {

    public static final GifViewFinder INSTANCE = new GifViewFinder();

    @Override
    public final Object apply(Object _feedView) {
        final ImageView gifView = ((FrameLayout) _feedView).findViewById(R.id.mio_feed_inters_gif_view);
        return gifView == null || gifView.getBackground() == null ? null : gifView;
    }
}
