package ads.feed.splash;

import android.widget.ImageView;

import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import app.callback.ResultCallback;
import app.sdk.common.util.Optional;

/**
 * Shows the ad's first image as the splash background, except for the icon pattern, whose image
 * is drawn by FeedAdBinder instead.
 */
public final class SplashBackgroundBinder implements ResultCallback {

    public final FeedSplashAd host;
    public final MMFeedAd feedAd;

    @Override
    public final void accept(Object _background) {
        final ImageView background = (ImageView) _background;
        final Object imageValue = Optional.of(feedAd.getImageList())
                .map(FirstAdImageSelector.INSTANCE)
                .map(new NonPatternFilter(feedAd)).value;
        if (imageValue != null) {
            new FeedImageLoadCallback(host, background).accept(imageValue);
        }
    }

    public SplashBackgroundBinder(final FeedSplashAd host, final MMFeedAd feedAd) {
        this.host = host;
        this.feedAd = feedAd;
    }
}
