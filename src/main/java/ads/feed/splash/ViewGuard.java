/*
 * Returns the input when it is a View, and null for anything else, including null.
 */
package ads.feed.splash;

import android.view.View;

import app.callback.ValueMapper;

public final class ViewGuard implements ValueMapper {

    public static final ViewGuard INSTANCE = new ViewGuard();

    @Override
    public final Object apply(Object _view) {
        return _view instanceof View ? _view : null;
    }
}
