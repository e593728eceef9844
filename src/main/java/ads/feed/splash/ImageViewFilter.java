/*
 * Lets only ImageView instances through; every other input, including null, becomes null.
 */
package ads.feed.splash;

import android.widget.ImageView;

import app.callback.ValueMapper;

public final class ImageViewFilter implements ValueMapper {

    public static final ImageViewFilter INSTANCE = new ImageViewFilter();

    @Override
    public final Object apply(Object view) {
        return view instanceof ImageView ? view : null;
    }
}
