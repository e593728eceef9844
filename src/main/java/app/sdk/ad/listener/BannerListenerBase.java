package app.sdk.ad.listener;

import java.lang.ref.WeakReference;

import app.sdk.common.util.Optional;

/**
 * A platform listener's link to the ad that owns it and to the pool listening to that ad.
 */
public class BannerListenerBase<Owner, Listener> {
    public final WeakReference<Owner> ownerRef;
    public final Optional<? extends Listener> bannerListener;

    public BannerListenerBase(Owner owner, Optional<? extends Listener> bannerListener) {
        this.ownerRef = new WeakReference<>(owner);
        this.bannerListener = bannerListener;
    }
}
