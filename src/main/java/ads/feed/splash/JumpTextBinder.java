/*
 * Sets a button's text to the jump string resource formatted with the stored seconds as its only
 * argument; the count is fixed at construction, so a new value needs a new binder.
 */
package ads.feed.splash;

import android.widget.Button;

import com.leyun.xiaomiAdapter.R;

import app.callback.ResultCallback;

public final class JumpTextBinder implements ResultCallback {

    public final FeedSplashAd host;
    public final long seconds;

    @Override
    public final void accept(Object _button) {
        ((Button) _button).setText(host.activity.getString(R.string.jump, seconds));
    }

    public JumpTextBinder(final FeedSplashAd host, final long seconds) {
        this.host = host;
        this.seconds = seconds;
    }
}
