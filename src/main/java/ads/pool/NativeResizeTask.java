/*
 * Action that reloads a config only when it is neither showing nor ready, passing the pool's
 * layout params with the given height applied.
 */
package ads.pool;

import sdk.ads.core.AdConfigBase;
import sdk.ads.util.common.Callbacks;

public final class NativeResizeTask implements Callbacks.Action {
    public final int height;
    public final BannerPool pool;

    public NativeResizeTask(BannerPool pool, int height) {
        this.pool = pool;
        this.height = height;
    }

    @Override
    public final void accept(Object o) {
        AdConfigBase adConfigBase = (AdConfigBase) o;
        if (!adConfigBase.isShow() && !adConfigBase.isReady()) {
            // This writes into the pool's shared layoutParams object, so every later load that
            // uses it sees the most recent height.
            pool.layoutParams.height = height;
            adConfigBase.load(adConfigBase.newBuilder().setListener(pool).setLayoutParams(pool.layoutParams).build());
        }
    }
}
