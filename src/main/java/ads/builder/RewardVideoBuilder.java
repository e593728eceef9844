/*
 * Implements both the rewarded-video configuration and build steps on one object: the listener
 * passed to setListener lands in listenerHolder, and each call returns this for chaining.
 */
package ads.builder;

import sdk.ads.core.RewardVideoAd;
import sdk.ads.core.listener.RewardVideoAdListener;
import app.sdk.common.util.Optional;

public class RewardVideoBuilder implements RewardVideoAd.ConfigStep, RewardVideoAd.BuildStep {
    public final Optional<RewardVideoAdListener> listenerHolder = new Optional<>();

    @Override
    public RewardVideoAd.ConfigStep setListener(RewardVideoAdListener listener) {
        listenerHolder.value = listener;
        return this;
    }

    @Override
    public RewardVideoAd.BuildStep build() {
        return this;
    }
}
