/*
 * Serves as both the configuration and build step for a banner ad: setListener puts the listener
 * into the public holder, and every step returns this same object for chaining.
 */
package ads.builder;

import sdk.ads.core.BannerAd;
import sdk.ads.core.listener.BannerAdListener;
import app.sdk.common.util.Optional;

public class BannerBuilder implements BannerAd.ConfigStep, BannerAd.BuildStep {

    public final Optional<BannerAdListener> listenerHolder = new Optional<>();

    @Override
    public BannerAd.ConfigStep setListener(BannerAdListener listener) {
        listenerHolder.value = listener;
        return this;
    }

    @Override
    public BannerAd.BuildStep build() {
        return this;
    }
}
