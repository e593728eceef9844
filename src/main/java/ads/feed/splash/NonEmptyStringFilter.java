/*
 * Maps null or zero-length strings to null and passes any other string through, so a blank such as
 * a single space survives.
 */
package ads.feed.splash;

import android.text.TextUtils;

import app.callback.ValueMapper;

public final class NonEmptyStringFilter implements ValueMapper {

    public static final NonEmptyStringFilter INSTANCE = new NonEmptyStringFilter();

    @Override
    public final Object apply(Object value) {
        final String text = (String) value;
        return TextUtils.isEmpty(text) ? null : text;
    }
}
