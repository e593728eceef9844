/*
 * Banner pool that owns a FrameLayout container and also listens for banner load and click
 * callbacks. A successful load calls show(), which takes a ready ad from the inherited pool,
 * empties the container and adds the ad. hide() empties the container and sets it GONE. The
 * container's visibility is the shared state: isShowing reads it, show() sets it VISIBLE, and
 * BannerLoadTask reloads only while it is GONE.
 */
package ads.pool;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import sdk.ads.core.AdApi;
import sdk.ads.core.BannerAd;
import app.ad.core.AdError;
import sdk.ads.core.listener.BannerAdListener;
import app.sdk.common.analytics.Analytics;
import app.sdk.common.util.CollectionUtils;

public class BannerView extends AdPool<BannerAd> implements BannerAdListener {
    public FrameLayout container;

    public void hide() {
        if (this.container == null) {
            return;
        }
        // Children are removed from last to first so the remaining indices stay valid.
        this.container.setVisibility(View.GONE);
        for (int i = this.container.getChildCount() - 1; i >= 0; i--) {
            this.container.removeView(this.container.getChildAt(i));
        }
    }

    @Override
    public void onAdClicked(AdApi adApi) {
        // Each click records one analytics event.
        Analytics.getInstance().onEvent("c_banner");
    }

    @Override
    public void onAdLoaded(AdApi adApi) {
        // Each load success tries to display at once; show() returns early when a banner is
        // already visible.
        show();
    }

    @Override
    public void onAdShowFailed(AdApi adApi, AdError adError) {
        adError.toString();
    }

    public final boolean show() {
        if (this.container == null) {
            return false;
        }
        // An already visible container returns true and keeps its current ad.
        if (isShowing()) {
            return true;
        }
        // A null result means no ad is ready, so the container is left untouched and false is
        // returned.
        RelativeLayout bannerLayout = (BannerAd) pickReadyAd();
        if (bannerLayout != null) {
            for (int i = this.container.getChildCount() - 1; i >= 0; i--) {
                this.container.removeView(this.container.getChildAt(i));
            }
            // Default is match_parent width and wrap_content height.
            FrameLayout.LayoutParams layoutParams = bannerLayout.getLayoutParams() == null ? new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT) : (FrameLayout.LayoutParams) bannerLayout.getLayoutParams();
            this.container.addView(bannerLayout, layoutParams);
            // isShowing relies on VISIBLE.
            this.container.setVisibility(View.VISIBLE);
            return true;
        }
        return false;
    }

    /**
     * Loads every placement that is not ready, while the container is hidden.
     */
    public void reloadAll() {
        // Each key of the inherited ads map goes to BannerLoadTask, which applies the hidden and
        // not-ready checks per key.
        CollectionUtils.forEach(ads.keySet(), new BannerLoadTask(this));
    }

    public boolean isShowing() {
        return this.container != null && this.container.getVisibility() == View.VISIBLE;
    }
}
