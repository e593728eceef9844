package ads.feed.splash;

import sdk.ads.core.listener.SplashActivityRef;

import app.callback.ResultCallback;

/**
 * Tells the splash activity that the countdown is over, which ends the splash.
 */
public final class AnimationEndHandler implements ResultCallback {

    public final FeedSplashAd host;

    @Override
    public final void accept(Object _listener) {
        ((SplashActivityRef) _listener).onSplashEnd();
    }

    public AnimationEndHandler(final FeedSplashAd host) {
        this.host = host;
    }
}
