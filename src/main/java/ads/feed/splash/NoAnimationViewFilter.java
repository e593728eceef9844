/*
 * Keeps a View only while no view animation is attached, and maps one that has an animation to
 * null; the input must be a View.
 */
package ads.feed.splash;

import android.view.View;

import app.callback.ValueMapper;

public final class NoAnimationViewFilter implements ValueMapper {

    public static final NoAnimationViewFilter INSTANCE = new NoAnimationViewFilter();

    @Override
    public final Object apply(Object _view) {
        final View view = (View) _view;
        return view.getAnimation() != null ? null : view;
    }
}
