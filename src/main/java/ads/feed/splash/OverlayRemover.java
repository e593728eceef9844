/*
 * Removes the given feed view from the host activity's android.R.id.content container; nothing is
 * done when the activity has no such view.
 */
package ads.feed.splash;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.sdk.common.util.Optional;
import app.callback.ResultCallback;

public final class OverlayRemover implements ResultCallback {

    public final FeedSplashAd host;

    @Override
    public final void accept(Object _feedView) {
        // The argument must be a FrameLayout, or the cast throws.
        final FrameLayout feedView = (FrameLayout) _feedView;
        final Object contentValue = Optional.of(host.activity.findViewById(android.R.id.content)).value;
        if (contentValue != null) {
            final ViewGroup content = (ViewGroup) contentValue;
            content.removeView(feedView);
        }
    }

    public OverlayRemover(final FeedSplashAd host) {
        this.host = host;
    }
}
