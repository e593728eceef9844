/*
 * Passes any View through and maps other values, null included, to null.
 */
package ads.feed.splash;

import android.view.View;

import app.callback.ValueMapper;

public final class ViewCast implements ValueMapper {

    public static final ViewCast INSTANCE = new ViewCast();

    @Override
    public final Object apply(Object v) {
        return v instanceof View ? v : null;
    }
}
