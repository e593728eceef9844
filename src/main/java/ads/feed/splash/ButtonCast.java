/*
 * Passes its input through only when it is a Button, and maps anything else, null included, to
 * null.
 */
package ads.feed.splash;

import android.widget.Button;

import app.callback.ValueMapper;

public final class ButtonCast implements ValueMapper {

    public static final ButtonCast INSTANCE = new ButtonCast();

    @Override
    public final Object apply(Object _button) {
        return _button instanceof Button ? _button : null;
    }
}
