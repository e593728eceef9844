/*
 * Fills a feed ad's root view with the media that matches the ad's pattern type. accept first
 * hides every direct child of the root, then takes the one view for this pattern by id and checks
 * its type with a shared cast mapper. It then fills that view from the ad: a full-size single
 * image, an icon or first image handed to a layout listener, an auto-playing Banner carousel, or
 * the ad's video view. Images are always loaded through the host's showImage, never directly here.
 */
package ads.feed.splash;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.leyun.xiaomiAdapter.R;
import com.xiaomi.ad.mediation.MMAdImage;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import app.sdk.common.util.Optional;
import app.callback.ResultCallback;

import java.util.List;

/**
 * Keeps no state besides the host and ad from the constructor, so repeated accept calls on
 * different roots do not affect each other.
 */
public final class FeedAdBinder implements ResultCallback {

    // The pattern type picks the view that is filled:
    //    1 = single large image,
    //    2 = icon, or else the first listed image,
    //    3, 4 = image carousel,
    //    5 = video,
    //    anything else is left hidden.
    public final FeedSplashAd host;
    /**
     * Read again on every accept call, so the pattern type and media are always taken from the ad
     * as it is at that moment.
     */
    public final MMFeedAd feedAd;

    @Override
    public final void accept(Object _rootView) {
        // The argument must be a ViewGroup, or the cast throws ClassCastException.
        final ViewGroup rootView = (ViewGroup) _rootView;
        {
            // Hiding every child first means only the view chosen below ends up visible, even when
            // the root still shows another pattern from an earlier bind.
            final int childCount = rootView.getChildCount();
            if (childCount > 0) {
                for (int i = 0; i < childCount; i++) {
                    final View childView = rootView.getChildAt(i);
                    if (childView != null) {
                        childView.setVisibility(View.GONE);
                    }
                }
            }
        }
        // Each case goes ahead only when its view has the expected type and the ad supplies
        // matching content; otherwise nothing is shown for that case.
        switch (feedAd.getPatternType()) {
            case 1: {
                // Only an ImageView passes ImageViewCast; the ad's first listed image is then
                // drawn into it.
                final Object imageViewValue = Optional.of(rootView.findViewById(R.id.mio_feed_img)).map(ImageViewCast.INSTANCE).value;
                if (imageViewValue != null) {
                    final ImageView imageView = (ImageView) imageViewValue;
                    // FirstAdImageExtractor gives null for an empty list, and then the image view
                    // stays hidden.
                    final Object adValue = Optional.of(feedAd.getImageList()).map(FirstAdImageExtractor.INSTANCE).value;
                    if (adValue != null) {
                        final MMAdImage ad = (MMAdImage) adValue;
                        imageView.setVisibility(View.VISIBLE);
                        // The view is made to fill its parent in both directions; when it has no
                        // layout params yet, a fresh MATCH_PARENT pair is set instead.
                        final ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                        (lp == null ? new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) : lp).width = ViewGroup.LayoutParams.MATCH_PARENT;
                        (lp == null ? new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) : lp).height = ViewGroup.LayoutParams.MATCH_PARENT;
                        imageView.setLayoutParams(lp == null ? new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) : lp);
                        host.showImage(ad.getUrl(), imageView);
                    }
                }
                break;
            }
            case 2: {
                // Unlike pattern 1, this method neither makes the view visible nor sizes it.
                final Object imageViewValue = Optional.of(rootView.findViewById(R.id.mio_feed_img)).map(ImageViewFilter.INSTANCE).value;
                if (imageViewValue != null) {
                    final ImageView imageView = (ImageView) imageViewValue;
                    {
                        final Optional first = Optional.of(feedAd.getIcon());
                        // Fall back to the first listed image when there is no icon.
                        if (first.value == null) {
                            final Object fromList = Optional.of(feedAd.getImageList()).map(FirstAdImageChooser.INSTANCE).value;
                            if (fromList != null) {
                                first.value = fromList;
                            }
                        }
                        final Object adValue = first.value;
                        if (adValue != null) {
                            final MMAdImage ad = (MMAdImage) adValue;
                            // The listener goes on the image's parent, so nothing is drawn until
                            // that parent lays out; when the parent is not a ViewGroup, no
                            // listener is added.
                            final Object parentValue = Optional.of(imageView.getParent()).map(ViewGroupCast.INSTANCE).value;
                            if (parentValue != null) {
                                final ViewGroup v = (ViewGroup) parentValue;
                                v.addOnLayoutChangeListener(new LayoutChangeListener(host, imageView, v, ad));
                            }
                        }
                        // With neither an icon nor a listed image, the host's recycleImage is
                        // called on the view, since no listener will fill it.
                        if (first.value == null) {
                            host.recycleImage(imageView);
                        }
                    }
                }
                break;
            }
            case 3:
            case 4: {
                // Patterns 3 and 4 share the carousel; the view must be a Banner, and
                // ImageListFilter must accept the ad's image list.
                final Object bannerValue = Optional.of(rootView.findViewById(R.id.mio_feed_group_img)).map(BannerCast.INSTANCE).value;
                if (bannerValue != null) {
                    final Banner banner = (Banner) bannerValue;
                    final Object imageListValue = Optional.of(feedAd.getImageList()).map(ImageListFilter.INSTANCE).value;
                    if (imageListValue != null) {
                        final List<MMAdImage> imageList = (List<MMAdImage>) imageListValue;
                        banner.setVisibility(View.VISIBLE);
                        // No page indicator is drawn, pages load through BannerImageLoader and the
                        // host, and a tap on any page performs a click on the whole root view.
                        banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
                        banner.setImageLoader(new BannerImageLoader(host));
                        banner.setOnBannerListener(new BannerClickListener(rootView));
                        banner.setImages(imageList);
                        banner.setBannerAnimation(Transformer.Accordion);
                        // The delay grows with the image count: three images give 3 * 1000 = 3000
                        // ms per page.
                        banner.setDelayTime(imageList.size() * 1000);
                        banner.start().startAutoPlay();
                    }
                }
                break;
            }
            case 5: {
                // The wrapper must be a FrameLayout; the video view itself comes from the ad and
                // is built against the host's activity.
                final Object videoWrapperValue = Optional.of(rootView.findViewById(R.id.mio_feed_video)).map(FrameLayoutCast.INSTANCE).value;
                if (videoWrapperValue != null) {
                    final FrameLayout videoWrapper = (FrameLayout) videoWrapperValue;
                    {
                        final Object videoViewValue = Optional.of(feedAd.getVideoView(host.activity)).value;
                        if (videoViewValue != null) {
                            final View videoView = (View) videoViewValue;
                            videoWrapper.setVisibility(View.VISIBLE);
                            // A reused root keeps one player: the old one goes, and a player still
                            // in another wrapper is taken out of it first.
                            videoWrapper.removeAllViews();
                            if (videoView.getParent() instanceof ViewGroup) {
                                ((ViewGroup) videoView.getParent()).removeView(videoView);
                            }
                            // The player fills the wrapper in both directions.
                            videoWrapper.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Both arguments are kept as given; nothing is read from them until accept runs.
     */
    public FeedAdBinder(final FeedSplashAd host, final MMFeedAd feedAd) {
        this.host = host;
        this.feedAd = feedAd;
    }
}
