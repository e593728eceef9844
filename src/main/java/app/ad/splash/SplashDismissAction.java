/*
 * Shared stateless callback reached through INSTANCE that destroys the splash ad it receives.
 */
package app.ad.splash;

import sdk.ads.core.SplashAd;
import app.callback.ResultCallback;

public final class SplashDismissAction implements ResultCallback {
    public static final SplashDismissAction INSTANCE = new SplashDismissAction();

    @Override
    public final void accept(Object o) {
        SplashAd splashAd = (SplashAd) o;
        splashAd.destroy();
    }
}
