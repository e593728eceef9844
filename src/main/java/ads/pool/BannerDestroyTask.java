/*
 * Teardown action applied to one ad: it destroys the given ad, then clears both the pool's ad map
 * and its config values.
 */
package ads.pool;

import sdk.ads.core.AdApi;
import sdk.ads.util.common.Callbacks;

public final class BannerDestroyTask implements Callbacks.Action {
    public final AdPool pool;

    public BannerDestroyTask(AdPool pool) {
        this.pool = pool;
    }

    @Override
    public final void accept(Object o) {
        AdApi adApi = (AdApi) o;
        adApi.destroy();
        pool.ads.clear();
        pool.config.values.clear();
    }
}
