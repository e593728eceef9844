/*
 * Passes a ViewGroup through unchanged and maps any other value, null included, to null.
 */
package ads.feed.splash;

import android.view.ViewGroup;

import app.callback.ValueMapper;

public final class ViewGroupCast implements ValueMapper {

    public static final ViewGroupCast INSTANCE = new ViewGroupCast();

    @Override
    public final Object apply(Object v) {
        return v instanceof ViewGroup ? v : null;
    }
}
