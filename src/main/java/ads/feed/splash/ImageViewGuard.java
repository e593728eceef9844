/*
 * Returns the value when it is an ImageView, and otherwise null, which also covers a null input.
 */
package ads.feed.splash;

import android.widget.ImageView;

import app.callback.ValueMapper;

public final class ImageViewGuard implements ValueMapper {

    public static final ImageViewGuard INSTANCE = new ImageViewGuard();

    @Override
    public final Object apply(Object _view) {
        return _view instanceof ImageView ? _view : null;
    }
}
