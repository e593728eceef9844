/*
 * Keeps a TextView, Buttons included since they extend it, and maps anything else, null included,
 * to null.
 */
package ads.feed.splash;

import android.widget.TextView;

import app.callback.ValueMapper;

public final class TextViewCast implements ValueMapper {

    public static final TextViewCast INSTANCE = new TextViewCast();

    @Override
    public final Object apply(Object v) {
        return v instanceof TextView ? v : null;
    }
}
