/*
 * Passes an ImageView through unchanged and maps any other value, null included, to null.
 */
package ads.feed.splash;

import android.widget.ImageView;

import app.callback.ValueMapper;

public final class ImageViewCast implements ValueMapper {

    public static final ImageViewCast INSTANCE = new ImageViewCast();

    @Override
    public final Object apply(Object value) {
        return value instanceof ImageView ? value : null;
    }
}
