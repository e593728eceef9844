/*
 * Does the same narrowing as ParentViewGroupMapper: a ViewGroup parent passes through and any
 * other ViewParent or null becomes null. The banner's attach handler uses it as the first step of
 * its layout-params chain.
 */
package ad.banner;

import android.view.ViewGroup;
import android.view.ViewParent;

import app.callback.ValueMapper;

public final class ViewGroupParentMapper implements ValueMapper {
    public static final ViewGroupParentMapper INSTANCE = new ViewGroupParentMapper();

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
