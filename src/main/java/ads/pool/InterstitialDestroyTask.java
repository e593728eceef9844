/*
 * Action applied to each config: any config that is not ready starts a new load with the native
 * pool as its listener, and ready configs are left as they are.
 */
package ads.pool;

import sdk.ads.core.AdConfigBase;
import sdk.ads.util.common.Callbacks;

public final class InterstitialDestroyTask implements Callbacks.Action {
    public final NativeAdPool pool;

    public InterstitialDestroyTask(NativeAdPool pool) {
        this.pool = pool;
    }

    @Override
    public final void accept(Object o) {
        AdConfigBase adConfig = (AdConfigBase) o;
        if (!adConfig.isReady()) {
            adConfig.load(adConfig.newBuilder().setListener(pool).build());
        }
    }
}
