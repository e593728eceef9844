package ads.feed.splash;

import android.widget.ImageView;

import app.callback.ValueMapper;

/**
 * Returns the value as an ImageView, or null for any other type or null.
 */
public final class ImageViewFilter2 implements ValueMapper {

    public static final ImageViewFilter2 INSTANCE = new ImageViewFilter2();

    @Override
    public final Object apply(Object view) {
        return view instanceof ImageView ? view : null;
    }
}
