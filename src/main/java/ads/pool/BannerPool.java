/*
 * Shows one native ad at a time as a full-width banner pinned to the bottom and routes its
 * callbacks back to itself. showAt stores the requested height, forces a show and passes the
 * height to NativeResizeTask for every placement; a later onAdLoaded repeats the show without
 * force at that stored height. hasReadyAd counts placements reporting isShow, so the unforced path
 * does nothing while one is already showing.
 */
package ads.pool;

import android.view.Gravity;
import android.widget.FrameLayout;

import sdk.ads.core.AdApi;
import sdk.ads.core.AdConfigBase;
import app.ad.core.AdError;
import sdk.ads.core.listener.NativeAdListener;
import app.sdk.common.analytics.Analytics;
import app.sdk.common.util.CollectionUtils;

import java.util.HashSet;
import java.util.Set;

public class BannerPool extends AdPool<AdConfigBase> implements NativeAdListener {
    public static final int BANNER_FLAG = 0;

    public int currentHeight = 0;
    public final FrameLayout.LayoutParams layoutParams;

    public BannerPool() {
        this.layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        this.layoutParams.gravity = Gravity.BOTTOM;
    }


    @Override
    public void onAdDismissed(AdApi ad) {
        ad.getPlacementId();
    }

    @Override
    public void onAdShowFailed(AdApi ad, AdError error) {
        ad.getPlacementId();
        handleError(error);
    }

    @Override
    public void onAdLoaded(AdApi ad) {
        ad.getPlacementId();
        // A false result means no placement was ready, reported as AD_NOT_READY.
        boolean success = showWithHeight(currentHeight, false);
        if (!success) {
            handleError(AdError.AD_NOT_READY);
        }
    }

    @Override
    public void onAdClicked(AdApi ad) {
        ad.getPlacementId();
        Analytics.getInstance().onEvent("c_native_banner");
    }

    public boolean hasReadyAd() {
        Set<AdConfigBase> tmp = new HashSet(ads.keySet());
        CollectionUtils.filter(tmp, AdConfigBase::isShow);

        return tmp.size() != 0;
    }

    public void showAt(int height) {
        // Without placements nothing is shown and currentHeight keeps its old value.
        if (ads.size() == 0) {
            handleError(AdError.AD_ITEM_NULL);
            return;
        }
        this.currentHeight = height;
        showWithHeight(height, true);
        CollectionUtils.forEach(ads.keySet(), new NativeResizeTask(this, height));
    }

    public final boolean showWithHeight(int height, boolean force) {
        if (force) {
            // The forced path runs NativeShowTask over every placement and skips the isShow check.
            CollectionUtils.forEach(ads.keySet(), NativeShowTask.INSTANCE);
        } else if (hasReadyAd()) {
            return true;
        }
        AdConfigBase ad = (AdConfigBase) pickReadyAd();
        if (ad != null) {
            this.layoutParams.height = height;
            // Registering the pool as listener sends load, click and failure callbacks of the
            // shown ad back here.
            ad.config()
                    .setListener(this)
                    .setLayoutParams(this.layoutParams);
            ad.show();
            ad.getPlacementId();
            return true;
        }
        return false;
    }

    public void handleError(AdError result) {
        result.toString();
    }
}
