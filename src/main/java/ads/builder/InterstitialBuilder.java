/*
 * Acts as the interstitial ad's configuration and build step in one object; setListener stores the
 * listener in listenerHolder, and build returns the same builder the chain started from.
 */
package ads.builder;

import sdk.ads.core.InterstitialAd;
import sdk.ads.core.listener.InterstitialAdListener;
import app.sdk.common.util.Optional;

public class InterstitialBuilder implements InterstitialAd.ConfigStep, InterstitialAd.BuildStep {

    public final Optional<InterstitialAdListener> listenerHolder = new Optional<>();

    @Override
    public InterstitialAd.ConfigStep setListener(InterstitialAdListener listener) {
        listenerHolder.value = listener;
        return this;
    }

    @Override
    public InterstitialAd.BuildStep build() {
        return this;
    }
}
