/*
 * Supplies layout params for a parent ViewGroup: its own params when it has them, otherwise new
 * full-width FrameLayout params, which the FrameLayout filter after it will keep.
 */
package ad.banner;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.callback.ValueMapper;

public final class LayoutParamsProvider implements ValueMapper {
    public static final LayoutParamsProvider INSTANCE = new LayoutParamsProvider();

    @Override
    public final Object apply(Object value) {
        // A null value passes the cast and then throws on the getLayoutParams call.
        ViewGroup parentVG = (ViewGroup) value;
        ViewGroup.LayoutParams params;
        if (parentVG.getLayoutParams() != null) {
            params = parentVG.getLayoutParams();
        } else {
            // No layout params yet: full width, 250 px high.
            params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 250);
        }
        return params;
    }
}
