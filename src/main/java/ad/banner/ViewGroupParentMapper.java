package ad.banner;

import android.view.ViewGroup;
import android.view.ViewParent;

import app.callback.ValueMapper;

/**
 * Narrows a ViewParent to a ViewGroup. Other parents, such as the window's view root, map to null.
 */
public final class ViewGroupParentMapper implements ValueMapper {
    public static final ViewGroupParentMapper INSTANCE = new ViewGroupParentMapper();

    @Override
    public final Object apply(Object value) {
        ViewParent it = (ViewParent) value;
        Object result;
        if (it instanceof ViewGroup) {
            result = it;
        } else {
            result = null;
        }
        return result;
    }
}
