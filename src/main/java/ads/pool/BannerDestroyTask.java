package ads.pool;

import sdk.ads.core.AdApi;
import sdk.ads.util.common.Callbacks;

/**
 * Destroys the ad, then empties the pool's ad list and its cache entries.
 */
public final class BannerDestroyTask implements Callbacks.Action {
    public final AdPool view;

    public BannerDestroyTask(AdPool view) {
        this.view = view;
    }

    @Override
    public final void accept(Object o) {
        AdPool pool = this.view;
        AdApi adApi = (AdApi) o;
        adApi.destroy();
        pool.ads.clear();
        pool.config.values.clear();
    }
}
