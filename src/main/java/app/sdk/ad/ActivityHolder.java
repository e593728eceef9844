package app.sdk.ad;

import android.app.Activity;

import app.sdk.common.util.AdRequestParams;
import app.sdk.common.util.Optional;
import sdk.ads.core.AdApi;

/**
 * State that every platform ad keeps: its activity, its request, the core ad it serves, that ad's
 * builder, the network's ad object and the network listener of the current request.
 */
public abstract class ActivityHolder<LeyunAd extends AdApi, LeyunLoadAdConf extends AdApi.LoadAdConf, MiAd, MiAdListener> {
    public final Activity activity;
    public final AdRequestParams params;
    /**
     * The core ad; for a banner it is the view the network banner is drawn into.
     */
    public final LeyunAd bannerContainer;
    public final LeyunLoadAdConf builder;
    public final Optional<MiAd> miAdHolder = new Optional<>();
    public final Optional<MiAdListener> listenerHolder = new Optional<>();
    /**
     * Set when a load succeeds and cleared once the ad is shown.
     */
    public boolean loaded = false;

    public ActivityHolder(Activity activity, AdRequestParams params, LeyunAd ad, LeyunLoadAdConf builder) {
        this.activity = activity;
        this.params = params;
        this.bannerContainer = ad;
        this.builder = builder;
    }
}
