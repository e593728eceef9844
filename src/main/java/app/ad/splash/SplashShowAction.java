/*
 * Callback that starts a splash feed load for the given ad, with the splash activity set as
 * listener on the platform ad's builder. If a Mi feed object is held, it reloads only when no ad
 * view is visible and no load is running. If none is held, it loads through the holder.
 */
package app.ad.splash;

import android.view.View;

import com.leyun.ads.component.SplashAdActivity;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;

import sdk.ads.core.SplashAd;
import ads.feed.splash.FeedSplashAd;
import app.sdk.common.util.Optional;
import app.callback.ResultCallback;

public final class SplashShowAction implements ResultCallback {
    public final SplashAdActivity activity;

    public SplashShowAction(SplashAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object o) {
        SplashAd splashAd = (SplashAd) o;
        splashAd.getPlacementId();
        ((FeedSplashAd) splashAd.platformAd).builder.setListener(activity).build();
        FeedSplashAd feedSplashAd = (FeedSplashAd) splashAd.platformAd;
        Optional adHolder = feedSplashAd.miAdHolder;
        Object ad = adHolder.value;
        if (ad != null) {
            MMAdFeed feed = (MMAdFeed) ad;
            // reload only while no ad view is visible and no load is running
            if (!(feedSplashAd.adView.isPresent() && feedSplashAd.adView.get().getVisibility() == View.VISIBLE) && !feed.isLoading) {
                // prepareLoad runs before each load call in both branches.
                feedSplashAd.prepareLoad();
                feedSplashAd.miAdHolder.get().load(feedSplashAd.miAdConfig, feedSplashAd.listenerHolder.get());
            }
        }
        // The holder is checked again after the block above and covers the case where no feed
        // object was held.
        if (adHolder.value == null) {
            feedSplashAd.prepareLoad();
            feedSplashAd.miAdHolder.get().load(feedSplashAd.miAdConfig, feedSplashAd.listenerHolder.get());
        }
    }
}
