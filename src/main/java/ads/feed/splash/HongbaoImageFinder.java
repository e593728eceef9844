/*
 * Returns the feed view's hongbao ImageView only while it has neither a background nor a view
 * animation; a missing view, or one that already has either, maps to null.
 */
package ads.feed.splash;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.leyun.xiaomiAdapter.R;

import app.callback.ValueMapper;

public final class HongbaoImageFinder implements ValueMapper {

    public static final HongbaoImageFinder INSTANCE = new HongbaoImageFinder();

    @Override
    public final Object apply(Object _feedView) {
        final ImageView hongbaoView = ((FrameLayout) _feedView).findViewById(R.id.mio_feed_hongbao);
        return hongbaoView == null || hongbaoView.getBackground() != null || hongbaoView.getAnimation() != null ? null : hongbaoView;
    }
}
