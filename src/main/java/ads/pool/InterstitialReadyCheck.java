/*
 * Stateless predicate shared through INSTANCE that reports an interstitial as ready only when its
 * Mi platform ad's loaded flag is set.
 */
package ads.pool;

import sdk.ads.core.InterstitialAd;
import sdk.ads.mi.mediation.interstitial.MiInterstitialAd;
import sdk.ads.util.common.Callbacks;

public final class InterstitialReadyCheck implements Callbacks.Condition {
    public static final InterstitialReadyCheck INSTANCE = new InterstitialReadyCheck();

    @Override
    public final boolean test(Object o) {
        return ((MiInterstitialAd) ((InterstitialAd) o).platformAd).loaded;
    }
}
