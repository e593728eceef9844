/*
 * Action applied to each config that reloads any config that is not yet ready, building it with
 * the native interstitial pool as the listener for load results.
 */
package ads.pool;

import sdk.ads.core.AdConfigBase;
import sdk.ads.util.common.Callbacks;

public final class NativeDestroyTask implements Callbacks.Action {
    public final NativeInterstitialPool pool;

    public NativeDestroyTask(NativeInterstitialPool pool) {
        this.pool = pool;
    }

    @Override
    public final void accept(Object o) {
        AdConfigBase adConfigBase = (AdConfigBase) o;
        if (!adConfigBase.isReady()) {
            adConfigBase.load(adConfigBase.newBuilder().setListener(pool).build());
        }
    }
}
