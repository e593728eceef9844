/*
 * Stateless action shared through INSTANCE that dismisses a config only when it is currently
 * showing; configs that are not showing are left alone.
 */
package ads.pool;

import sdk.ads.core.AdConfigBase;
import sdk.ads.util.common.Callbacks;

public final class InterstitialShowTask implements Callbacks.Action {
    public static final InterstitialShowTask INSTANCE = new InterstitialShowTask();

    @Override
    public final void accept(Object o) {
        AdConfigBase adConfigBase = (AdConfigBase) o;
        if (adConfigBase.isShow()) {
            adConfigBase.dismiss();
        }
    }
}
