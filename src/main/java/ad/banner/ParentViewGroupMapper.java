/*
 * Narrows a ViewParent to a ViewGroup and returns null for any other ViewParent or null; a value
 * that is not a ViewParent throws on the cast. setupBannerView uses it before removing the
 * container.
 */
package ad.banner;

import android.view.ViewGroup;
import android.view.ViewParent;

import app.callback.ValueMapper;

public final class ParentViewGroupMapper implements ValueMapper {

    public static final ParentViewGroupMapper INSTANCE = new ParentViewGroupMapper();

    @Override
    public final Object apply(Object value) {
        ViewParent parent = (ViewParent) value;
        Object result;
        if (parent instanceof ViewGroup) {
            result = parent;
        } else {
            result = null;
        }
        return result;
    }

}
