/*
 * Looks up the splash close view by id in the given root, which must be a ViewGroup, and returns
 * it only if it is a Button, else null.
 */
package ads.feed.splash;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.leyun.xiaomiAdapter.R;

import app.callback.ValueMapper;

public final class CloseButtonCast implements ValueMapper {

    public static final CloseButtonCast INSTANCE = new CloseButtonCast();

    @Override
    public final Object apply(Object _rootView) {
        final View child = ((ViewGroup) _rootView).findViewById(R.id.mio_feed_splash_close);
        return child instanceof Button ? child : null;
    }
}
