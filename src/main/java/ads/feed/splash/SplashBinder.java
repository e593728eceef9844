/*
 * Fills the splash overlay with the ad's content in three independent steps: fade in the content
 * area, label the CTA button with the ad's title and description, and pass the background
 * ImageView to SplashBackgroundBinder. Each step finds its view by id and is skipped when that
 * view is missing or of the wrong type, without affecting the other steps.
 */
package ads.feed.splash;

import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.leyun.xiaomiAdapter.R;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import app.sdk.common.util.Optional;
import app.callback.ResultCallback;

public final class SplashBinder implements ResultCallback {

    public final FeedSplashAd host;
    public final MMFeedAd feedAd;

    @Override
    public final void accept(Object _feedView) {
        final ViewGroup feedView = (ViewGroup) _feedView;
        // Fade in the ad content.
        final Object adContentValue = Optional.of(feedView.findViewById(R.id.mio_feed_splash_ad_content)).map(ViewGuard.INSTANCE).value;
        if (adContentValue != null) {
            final View adContent = (View) adContentValue;
            adContent.setVisibility(View.VISIBLE);
            // Alpha goes from fully clear to fully opaque over 2000 ms; the view is made visible
            // first so that the fade can be seen.
            final ObjectAnimator animator = ObjectAnimator.ofFloat(adContent, "alpha", 0F, 1F);
            animator.setDuration(2000);
            animator.start();
        }
        final Object ctaValue = Optional.of(feedView.findViewById(R.id.mio_feed_splash_cta)).map(ButtonCast.INSTANCE).value;
        if (ctaValue != null) {
            final Button ctaView = (Button) ctaValue;
            final String title = feedAd.getTitle();
            final String description = feedAd.getDescription();
            // With no title the button is left blank; otherwise, for example, title Puzzle and
            // description Play free give Puzzle : Play free.
            ctaView.setText(TextUtils.isEmpty(title) ? "" : title + " : " + description);
        }

        final Optional background = Optional.of(feedView.findViewById(R.id.mio_feed_splash_bg)).map(ImageViewCast.INSTANCE);
        final SplashBackgroundBinder backgroundBinder = new SplashBackgroundBinder(host, feedAd);
        final Object backgroundValue = background.value;
        if (backgroundValue != null) {
            backgroundBinder.accept(backgroundValue);
        }
    }

    public SplashBinder(final FeedSplashAd host, final MMFeedAd feedAd) {
        this.host = host;
        this.feedAd = feedAd;
    }
}
