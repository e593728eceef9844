package ads.feed.splash;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.leyun.xiaomiAdapter.R;
import com.leyun.xiaomiAdapter.ad.MiAdLoader;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdImage;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import ad.image.BaseImageAd;
import ads.builder.NativeAdBuilder;
import app.ad.api.NativeAdApi;
import app.ad.core.AdError;
import app.ad.core.AdEvent;
import app.ad.core.AdManager;
import app.sdk.ad.listener.AdListener;
import app.sdk.ad.listener.BannerListenerBase;
import app.sdk.common.util.AdRequestParams;
import app.sdk.common.util.Optional;
import sdk.ads.core.AdConfigBase;
import sdk.ads.core.listener.NativeAdListener;

import java.util.Arrays;
import java.util.List;

/**
 * Xiaomi feed ad drawn as a native interstitial in one of the v1-v4 templates, over the activity's
 * content.
 */
public class InterstitialAdHost extends BaseImageAd<AdConfigBase, NativeAdBuilder, MMAdFeed, InterstitialAdHost.NativeInterstitialListener> implements NativeAdApi {
    public FrameLayout v1Layout;
    public FrameLayout v1AltLayout;
    public FrameLayout v2Layout;
    public FrameLayout v2AltLayout;
    public FrameLayout v3Layout;
    public FrameLayout v3AltLayout;
    public FrameLayout v4Layout;
    public FrameLayout v4AltLayout;
    /**
     * The template version of the current show, 1 to 4; 0 before the first show.
     */
    public int version = 0;
    /**
     * The layout of the current version: its alt layout in landscape, its main layout otherwise.
     */
    public final LayoutSource layoutSource = () -> {
        boolean alt = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        switch (version) {
            case 2:
                return alt ? v2AltLayout : v2Layout;
            case 3:
                return alt ? v3AltLayout : v3Layout;
            case 4:
                return alt ? v4AltLayout : v4Layout;
            default:
                return alt ? v1AltLayout : v1Layout;
        }
    };
    public final ObjectAnimator hongbaoAnimator = new ObjectAnimator();
    /**
     * The first loaded feed ad, kept until it is dismissed or destroyed.
     */
    public final Optional<MMFeedAd> feedAdHolder = new Optional<>();
    /**
     * The layout drawn by the last show, until it is taken down.
     */
    public final Optional<FrameLayout> adView = new Optional<>();

    public InterstitialAdHost(Activity activity, AdRequestParams params, AdConfigBase nativeAd) {
        super(activity, params, nativeAd, new NativeAdBuilder());
        LayoutInflater inflater = LayoutInflater.from(activity);
        v1Layout = (FrameLayout) inflater.inflate(R.layout.mio_native_inters_v1, null);
        v1AltLayout = (FrameLayout) inflater.inflate(R.layout.mio_native_inters_v1_alt, null);
        v2Layout = (FrameLayout) inflater.inflate(R.layout.mio_native_inters_v2, null);
        v2AltLayout = (FrameLayout) inflater.inflate(R.layout.mio_native_inters_v2_alt, null);
        v3Layout = (FrameLayout) inflater.inflate(R.layout.mio_native_inters_v3, null);
        v3AltLayout = (FrameLayout) inflater.inflate(R.layout.mio_native_inters_v3_alt, null);
        v4Layout = (FrameLayout) inflater.inflate(R.layout.mio_native_inters_v4, null);
        v4AltLayout = (FrameLayout) inflater.inflate(R.layout.mio_native_inters_v4_alt, null);
        // The hongbao pulses: it grows by a fifth and back every 800 ms until the ad is taken down.
        hongbaoAnimator.setValues(PropertyValuesHolder.ofFloat(View.SCALE_X, 1F, 1.2F, 1F), PropertyValuesHolder.ofFloat(View.SCALE_Y, 1F, 1.2F, 1F));
        hongbaoAnimator.setDuration(800);
        hongbaoAnimator.setRepeatCount(ValueAnimator.INFINITE);
    }

    public interface LayoutSource {
        FrameLayout current();
    }

    /**
     * Creates a new Xiaomi feed request, listener and config, and sends the request.
     */
    @Override
    public void load() {
        // Each request gets a new listener, which replaces the previous one in the holder.
        listenerHolder.value = new NativeInterstitialListener(this);
        miAdHolder.value = new MMAdFeed(activity, getPlacementId());
        miAdHolder.get().onCreate();
        miAdConfig = new MMAdConfig();
        // A full-screen 16:9 image is asked for.
        miAdConfig.supportDeeplink = true;
        miAdConfig.imageWidth = 1280;
        miAdConfig.imageHeight = 720;
        miAdHolder.get().load(miAdConfig, listenerHolder.get());
    }

    /**
     * Draws the loaded feed ad over the activity's content in the next template version; without
     * one the pool hears AD_NOT_READY.
     */
    @Override
    public void show() {
        if (!isReady()) {
            Object listenerValue = builder.listenerHolder.value;
            if (listenerValue != null) {
                ((NativeAdListener) listenerValue).onAdShowFailed(bannerContainer, AdError.AD_NOT_READY);
            }
            return;
        }
        MMFeedAd feedAd = feedAdHolder.get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The pool may reload this ad while it is on screen and show it again; the layout of the
        // earlier show is taken down first, so one layout is drawn at a time.
        Object shownValue = adView.value;
        if (shownValue != null) {
            content.removeView((View) shownValue);
        }
        // The versions take turns, one per show: v1, v2, v3, v4, v1, ...
        version = version % 4 + 1;
        FrameLayout view = layoutSource.current();
        new InterstitialBackgroundBinder(this).accept(view);
        Object gifValue = Optional.of(view).map(GifViewFinder.INSTANCE).value;
        if (gifValue != null) {
            new InterstitialImageBinder(this).accept(gifValue);
        }
        Object hongbaoValue = Optional.of(view).map(HongbaoImageFinder.INSTANCE).value;
        if (hongbaoValue != null) {
            new HongbaoBinder(this).accept(hongbaoValue);
        }
        Object titleViewValue = Optional.of(view.findViewById(R.id.mio_feed_inters_title)).map(TextViewCast.INSTANCE).value;
        if (titleViewValue != null) {
            TextView titleView = (TextView) titleViewValue;
            Object titleValue = Optional.of(feedAd.getTitle()).map(NonEmptyStringFilter.INSTANCE).value;
            // An ad without a title hides the title view, so a reused layout shows no old title.
            titleView.setVisibility(titleValue == null ? View.GONE : View.VISIBLE);
            titleView.setText((String) titleValue);
        }
        ImageView imageView = view.findViewById(R.id.mio_feed_img);
        Object imageValue = Optional.of(feedAd.getImageList()).map(FirstAdImageSelector.INSTANCE).value;
        if (imageValue != null) {
            showImage(((MMAdImage) imageValue).getUrl(), imageView);
        }
        Button cta = view.findViewById(R.id.mio_feed_cta);
        cta.setText(feedAd.getCTAText());
        view.findViewById(R.id.mio_feed_inters_close).setOnClickListener(v -> dismiss());
        content.addView(view, builder.layoutParams == null ? new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT) : builder.layoutParams);
        adView.value = view;
        // The image and the CTA report clicks; registering also reports the show.
        List<View> clickViews = Arrays.asList(imageView, cta);
        feedAd.registerView(clickViews, listenerHolder.get());
    }

    /**
     * Takes the drawn ad down and tells the pool; nothing happens when no ad is on screen.
     */
    @Override
    public void dismiss() {
        if (!isShow()) {
            return;
        }
        release();
        Object listenerValue = builder.listenerHolder.value;
        if (listenerValue != null) {
            ((NativeAdListener) listenerValue).onAdDismissed(bannerContainer);
        }
        AdManager.logAdEvent(AdEvent.close_ad, this, miAdHolder);
    }

    /**
     * Stops the hongbao, removes the drawn layout and releases the feed ad; a new load is needed
     * before the next show.
     */
    public void release() {
        hongbaoAnimator.cancel();
        Object shownValue = adView.value;
        if (shownValue != null) {
            ((ViewGroup) activity.findViewById(android.R.id.content)).removeView((View) shownValue);
        }
        adView.value = null;
        Object feedAdValue = feedAdHolder.value;
        if (feedAdValue != null) {
            ((MMFeedAd) feedAdValue).destroy();
        }
        feedAdHolder.value = null;
        loaded = false;
    }

    @Override
    public boolean isShow() {
        return adView.isPresent() && adView.get().isAttachedToWindow();
    }

    @Override
    public String getPlacementId() {
        return params.getString("ad_placement_id", "");
    }

    @Override
    public boolean isReady() {
        return feedAdHolder.isPresent() && loaded;
    }

    /**
     * Takes the ad down without telling the pool.
     */
    @Override
    public void destroy() {
        release();
    }

    /**
     * Receives the load callbacks and the show and click callbacks of one request.
     */
    public static class NativeInterstitialListener extends BannerListenerBase<InterstitialAdHost, AdListener> implements MMAdFeed.FeedAdListener, MMFeedAd.FeedAdInteractionListener {
        public NativeInterstitialListener(InterstitialAdHost host) {
            super(host, host.builder.listenerHolder);
        }

        // MMAdFeed.FeedAdListener methods.
        @Override
        public void onFeedAdLoaded(List<MMFeedAd> feedAds) {
            InterstitialAdHost owner = ownerRef.get();
            // Only the first ad is kept; an empty answer loads nothing and is logged as a failure.
            Object feedAdValue = Optional.of(feedAds).map(FirstFeedAdFilter.INSTANCE).value;
            if (feedAdValue != null) {
                owner.feedAdHolder.value = (MMFeedAd) feedAdValue;
                owner.loaded = true;
                Object listenerValue = bannerListener.value;
                if (listenerValue != null) {
                    ((NativeAdListener) listenerValue).onAdLoaded(owner.bannerContainer);
                }
            }
            AdManager.logAdEvent(feedAdValue != null ? AdEvent.load_ad_success : AdEvent.load_ad_failed, owner, owner.miAdHolder);
        }

        @Override
        public void onFeedAdLoadError(MMAdError mmAdError) {
            InterstitialAdHost owner = ownerRef.get();
            MiAdLoader.buildXiaomiAdapterError(mmAdError.errorCode, mmAdError.errorMessage).toString();
            AdManager.logAdEvent(AdEvent.load_ad_failed, owner, owner.miAdHolder);
        }

        // MMFeedAd.FeedAdInteractionListener methods.
        @Override
        public void onAdShown(MMFeedAd ad) {
            // A shown ad is no longer ready; the pool loads a new one for the next show.
            ownerRef.get().loaded = false;
            AdManager.logAdEvent(AdEvent.show_ad, ownerRef.get(), ownerRef.get().miAdHolder);
        }

        @Override
        public void onAdClicked(MMFeedAd ad) {
            Object listenerValue = bannerListener.value;
            if (listenerValue != null) {
                ((AdListener) listenerValue).onAdClicked(ownerRef.get().bannerContainer);
            }
            AdManager.logAdEvent(AdEvent.click_ad, ownerRef.get(), ownerRef.get().miAdHolder);
        }
    }
}
