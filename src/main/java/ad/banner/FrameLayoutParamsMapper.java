/*
 * Keeps layout params only when they are FrameLayout params, so gravity can be set on them later.
 * Any other params or null map to null, and a value that is not LayoutParams throws on the cast.
 */
package ad.banner;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.callback.ValueMapper;

public final class FrameLayoutParamsMapper implements ValueMapper {

    public static final FrameLayoutParamsMapper INSTANCE = new FrameLayoutParamsMapper();

    @Override
    public final Object apply(Object value) {
        ViewGroup.LayoutParams params = (ViewGroup.LayoutParams) value;
        Object result;
        if (params instanceof FrameLayout.LayoutParams) {
            result = params;
        } else {
            result = null;
        }
        return result;
    }

}
