/*
 * Plays the splash ad's configuration and build steps at once; setListener stores the
 * SplashActivityRef in listenerHolder, and every call returns this builder.
 */
package ads.builder;

import sdk.ads.core.SplashAd;
import sdk.ads.core.listener.SplashActivityRef;
import app.sdk.common.util.Optional;

public class SplashBuilder implements SplashAd.ConfigStep, SplashAd.BuildStep {

    public final Optional<SplashActivityRef> listenerHolder = new Optional<>();

    @Override
    public SplashAd.ConfigStep setListener(SplashActivityRef listener) {
        listenerHolder.value = listener;
        return this;
    }

    @Override
    public SplashAd.BuildStep build() {
        return this;
    }
}
