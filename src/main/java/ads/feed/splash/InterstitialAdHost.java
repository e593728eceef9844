package ads.feed.splash;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.feedad.MMAdFeed;

import ad.image.BaseImageAd;
import ads.builder.NativeAdBuilder;
import app.ad.api.NativeAdApi;
import app.sdk.common.util.AdRequestParams;
import sdk.ads.core.AdConfigBase;

/**
 * SKELETON: Xiaomi feed ad drawn as a native interstitial in one of the v1-v4 templates.
 */
public class InterstitialAdHost extends BaseImageAd<AdConfigBase, NativeAdBuilder, MMAdFeed, MMAdFeed.FeedAdListener> implements NativeAdApi {
    public FrameLayout v1Layout;
    public FrameLayout v1AltLayout;
    public FrameLayout v2Layout;
    public FrameLayout v2AltLayout;
    public FrameLayout v3Layout;
    public FrameLayout v3AltLayout;
    public FrameLayout v4Layout;
    public FrameLayout v4AltLayout;
    public final LayoutSource layoutSource = () -> v1Layout;
    public final ObjectAnimator hongbaoAnimator = new ObjectAnimator();

    public InterstitialAdHost(Activity activity, AdRequestParams params, AdConfigBase nativeAd) {
        super(activity, params, nativeAd, new NativeAdBuilder());
    }

    public interface LayoutSource {
        FrameLayout current();
    }

    @Override
    public void load() {
    }

    @Override
    public void dismiss() {
    }

    @Override
    public boolean isShow() {
        return false;
    }

    @Override
    public String getPlacementId() {
        return params.getString("ad_placement_id", "");
    }

    @Override
    public boolean isReady() {
        return loaded;
    }

    @Override
    public void destroy() {
    }
}
