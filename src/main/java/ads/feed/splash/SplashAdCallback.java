/*
 * Callback built with a FeedSplashAd host that expects a SplashAdActivity; an argument of any
 * other type makes accept throw ClassCastException.
 */
package ads.feed.splash;

import com.leyun.ads.component.SplashAdActivity;

import app.callback.ResultCallback;

public final class SplashAdCallback implements ResultCallback {

    public final FeedSplashAd host;

    @Override
    public final void accept(Object _activity) {
        final SplashAdActivity activity = (SplashAdActivity) _activity;
    }

    public SplashAdCallback(final FeedSplashAd host) {
        this.host = host;
    }
}
