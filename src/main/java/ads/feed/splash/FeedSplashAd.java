package ads.feed.splash;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.leyun.xiaomiAdapter.R;
import com.leyun.xiaomiAdapter.ad.MiAdLoader;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import ad.image.BaseImageAd;
import ads.builder.SplashBuilder;
import app.ad.api.SplashAdApi;
import app.ad.core.AdEvent;
import app.ad.core.AdManager;
import app.sdk.ad.listener.BannerListenerBase;
import app.sdk.common.util.AdRequestParams;
import app.sdk.common.util.Optional;
import sdk.ads.core.SplashAd;
import sdk.ads.core.listener.SplashActivityRef;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Xiaomi feed ad drawn as a splash over the activity's content, with a 5 second countdown on its
 * skip button.
 */
public class FeedSplashAd extends BaseImageAd<SplashAd, SplashBuilder, MMAdFeed, MMAdFeed.FeedAdListener> implements SplashAdApi {
    /**
     * The drawn splash, a child of the activity's content frame until the splash is cleared.
     */
    public final Optional<FrameLayout> adView = new Optional<>();
    /**
     * Pulses the cta container while the splash is shown.
     */
    public final ObjectAnimator ctaAnimator = new ObjectAnimator();
    /**
     * Counts 5 down to 0 over 5 seconds; at 0 the splash is cleared and ended.
     */
    public final ValueAnimator countdown = ValueAnimator.ofInt(5, 0);
    /**
     * Holds the feed ad being shown. It stays empty until onFeedAdLoaded gets a non-empty list.
     */
    public final Optional<MMFeedAd> feedAdHolder = new Optional<>();

    public FeedSplashAd(Activity activity, AdRequestParams params, SplashAd splashAd) {
        super(activity, params, splashAd, new SplashBuilder());
        ctaAnimator.setValues(PropertyValuesHolder.ofFloat("scaleX", 1F, 1.1F, 1F), PropertyValuesHolder.ofFloat("scaleY", 1F, 1.1F, 1F));
        ctaAnimator.setDuration(1000);
        ctaAnimator.setRepeatCount(ValueAnimator.INFINITE);
        countdown.setDuration(5000);
        // Linear, so each shown number stands for one second.
        countdown.setInterpolator(new LinearInterpolator());
        // -1 is no count yet, so the first value, 5, is shown too.
        countdown.addUpdateListener(new ValueAnimatorListener(this, new AtomicInteger(-1)));
    }

    /**
     * Creates a new Xiaomi feed request, listener and config.
     */
    public void prepareLoad() {
        // Each request gets a new listener, which replaces the previous one in the holder.
        listenerHolder.value = new FeedSplashListener(this);
        miAdHolder.value = new MMAdFeed(activity, getPlacementId());
        miAdHolder.get().onCreate();
        miAdConfig = new MMAdConfig();
        // A full portrait screen, for both the image and the view.
        miAdConfig.supportDeeplink = true;
        miAdConfig.imageWidth = 1080;
        miAdConfig.imageHeight = 1920;
        miAdConfig.viewWidth = 1080;
        miAdConfig.viewHeight = 1920;
    }

    /**
     * Draws the feed ad over the activity's content, reports its clicks to listener and starts the
     * countdown.
     */
    public void drawSplash(MMFeedAd feedAd, MMFeedAd.FeedAdInteractionListener listener) {
        final ViewGroup content = activity.findViewById(android.R.id.content);
        final FrameLayout feedView = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.mio_feed_splash, content, false);
        content.addView(feedView);
        adView.value = feedView;
        new SplashBinder(this, feedAd).accept(feedView);
        final View adContent = feedView.findViewById(R.id.mio_feed_splash_ad_content);
        new FeedAdBinder(this, feedAd).accept(adContent);
        // The app's icon is shown only when the splash was asked to show the company.
        if (activity.getIntent().getBooleanExtra("show_company", false)) {
            final ImageView icon = feedView.findViewById(R.id.mio_feed_splash_icon);
            icon.setVisibility(View.VISIBLE);
            new AppIconBinder(this).accept(icon);
        }
        new CtaAnimationBinder(this).accept(feedView);
        final Button close = (Button) CloseButtonCast.INSTANCE.apply(feedView);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                endSplash();
            }
        });
        feedAd.registerView(Arrays.asList(adContent, feedView.findViewById(R.id.mio_feed_splash_cta)), listener);
        countdown.start();
    }

    /**
     * Sets the skip button's text to the seconds left.
     */
    public void startCountdown(int seconds) {
        final Object closeValue = adView.map(CloseButtonCast.INSTANCE).value;
        if (closeValue != null) {
            new JumpTextBinder(this, seconds).accept(closeValue);
        }
    }

    /**
     * Removes the drawn splash from the activity's content.
     */
    public void clearContainer() {
        final Object adViewValue = adView.value;
        if (adViewValue != null) {
            new OverlayRemover(this).accept(adViewValue);
        }
    }

    /**
     * Tells the activity in the builder's listener holder, if any, that the splash is over.
     */
    public void endSplash() {
        final Object listenerValue = builder.listenerHolder.value;
        if (listenerValue != null) {
            new AnimationEndHandler(this).accept(listenerValue);
        }
    }

    @Override
    public String getPlacementId() {
        // Returns an empty string when params has no ad_placement_id.
        return params.getString("ad_placement_id", "");
    }

    @Override
    public boolean isReady() {
        return loaded;
    }

    @Override
    public void destroy() {
        countdown.cancel();
        ctaAnimator.cancel();
        final Object feedAdValue = feedAdHolder.value;
        if (feedAdValue != null) {
            ((MMFeedAd) feedAdValue).destroy();
        }
        clearContainer();
    }

    /**
     * Receives both the load callbacks and the show and click callbacks for one FeedSplashAd.
     */
    public static class FeedSplashListener extends BannerListenerBase<FeedSplashAd, SplashActivityRef> implements MMAdFeed.FeedAdListener, MMFeedAd.FeedAdInteractionListener {
        public FeedSplashListener(FeedSplashAd feedSplashAd) {
            super(feedSplashAd, feedSplashAd.builder.listenerHolder);
        }

        // MMAdFeed.FeedAdListener methods.
        @Override
        public void onFeedAdLoaded(List<MMFeedAd> feedAds) {
            final FeedSplashAd owner = ownerRef.get();
            // Only the first ad in the list is shown; with none, the splash ends at once.
            final Object feedAdValue = Optional.of(feedAds).map(FirstFeedAdFilter.INSTANCE).value;
            if (feedAdValue == null) {
                AdManager.logAdEvent(AdEvent.load_ad_failed, owner, owner.miAdHolder);
                owner.endSplash();
                return;
            }
            owner.loaded = true;
            owner.feedAdHolder.value = (MMFeedAd) feedAdValue;
            AdManager.logAdEvent(AdEvent.load_ad_success, owner, owner.miAdHolder);
            owner.drawSplash((MMFeedAd) feedAdValue, this);
        }

        @Override
        public void onFeedAdLoadError(MMAdError mmAdError) {
            final FeedSplashAd owner = ownerRef.get();
            AdManager.logAdEvent(AdEvent.load_ad_failed, owner, Optional.of(MiAdLoader.buildXiaomiAdapterError(mmAdError.errorCode, mmAdError.errorMessage)));
            owner.endSplash();
        }

        // MMFeedAd.FeedAdInteractionListener methods.
        @Override
        public void onAdShown(MMFeedAd ad) {
            AdManager.logAdEvent(AdEvent.show_ad, ownerRef.get(), ownerRef.get().miAdHolder);
        }

        @Override
        public void onAdClicked(MMFeedAd ad) {
            AdManager.logAdEvent(AdEvent.click_ad, ownerRef.get(), ownerRef.get().miAdHolder);
        }
    }
}
