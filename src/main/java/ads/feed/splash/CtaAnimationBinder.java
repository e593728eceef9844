/*
 * Starts the host's ctaAnimator on the CTA container inside a feed view, which must be a
 * FrameLayout. NoAnimationViewFilter turns a container that already has a view animation set into
 * null, and then the animator is not retargeted or started.
 */
package ads.feed.splash;

import android.view.View;
import android.widget.FrameLayout;

import com.leyun.xiaomiAdapter.R;

import app.sdk.common.util.Optional;
import app.callback.ResultCallback;

public final class CtaAnimationBinder implements ResultCallback {

    public final FeedSplashAd host;

    @Override
    public final void accept(Object _feedView) {
        final FrameLayout feedView = (FrameLayout) _feedView;
        final Object ctaValue = Optional.of(feedView.findViewById(R.id.mio_feed_cta_container)).map(NoAnimationViewFilter.INSTANCE).value;
        if (ctaValue != null) {
            final View v = (View) ctaValue;
            host.ctaAnimator.setTarget(v);
            host.ctaAnimator.start();
        }
    }

    public CtaAnimationBinder(final FeedSplashAd host) {
        this.host = host;
    }
}
