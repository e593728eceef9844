package ads.feed.splash;

import android.widget.FrameLayout;

import app.callback.ValueMapper;

/**
 * Returns the value as a FrameLayout, or null for any other type or null.
 */
public final class FrameLayoutCast implements ValueMapper {

    public static final FrameLayoutCast INSTANCE = new FrameLayoutCast();

    @Override
    public final Object apply(Object v) {
        return v instanceof FrameLayout ? v : null;
    }
}
