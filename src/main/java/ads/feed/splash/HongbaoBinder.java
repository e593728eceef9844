/*
 * Shows the hongbao mipmap in the given ImageView, then points the host's hongbaoAnimator at it
 * and starts it; the host holds a single animator, so binding another view retargets it.
 */
package ads.feed.splash;

import android.widget.ImageView;

import com.leyun.xiaomiAdapter.R;

import app.callback.ResultCallback;

public final class HongbaoBinder implements ResultCallback {

    public final InterstitialAdHost host;

    @Override
    public final void accept(Object _hongbaoView) {
        final ImageView hongbaoView = (ImageView) _hongbaoView;
        host.showImage(R.mipmap.leyun_ad_hongbao, hongbaoView);
        host.hongbaoAnimator.setTarget(hongbaoView);
        host.hongbaoAnimator.start();
    }

    public HongbaoBinder(final InterstitialAdHost host) {
        this.host = host;
    }
}
