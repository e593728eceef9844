package ads.feed.splash;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;

import ad.image.BaseImageAd;
import ads.builder.SplashBuilder;
import app.ad.api.SplashAdApi;
import app.sdk.common.util.AdRequestParams;
import app.sdk.common.util.Optional;
import sdk.ads.core.SplashAd;

/**
 * SKELETON: Xiaomi feed ad drawn as a splash over the activity's content.
 */
public class FeedSplashAd extends BaseImageAd<SplashAd, SplashBuilder, MMAdFeed, MMAdFeed.FeedAdListener> implements SplashAdApi {
    public final Optional<FrameLayout> adView = new Optional<>();
    public final ObjectAnimator ctaAnimator = new ObjectAnimator();

    public FeedSplashAd(Activity activity, AdRequestParams params, SplashAd splashAd) {
        super(activity, params, splashAd, new SplashBuilder());
    }

    public void prepareLoad() {
        miAdHolder.value = new MMAdFeed(activity, getPlacementId());
        miAdConfig = new MMAdConfig();
    }

    public void startCountdown(int seconds) {
    }

    public void clearContainer() {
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
