/*
 * Shows rewarded videos with a minimum gap between attempts and leaves reporting the outcome to
 * subclasses through onShowResult. tryShow either answers at once when called too soon, shows a
 * ready placement, or marks a pending show and reloads; onAdDismissed then retries the pending
 * show. handleAdClosed schedules a delayed reload when auto_load is set and reports false if
 * shownFlag was never set.
 */
package ads.pool;

import sdk.ads.core.AdApi;
import sdk.ads.core.AdPlatformHolder;
import sdk.ads.core.RewardVideoAd;
import app.ad.core.AdError;
import sdk.ads.core.listener.RewardVideoAdListener;
import app.sdk.common.analytics.Analytics;
import app.sdk.common.util.CollectionUtils;
import app.sdk.common.util.TaskScheduler;

import java.util.concurrent.TimeUnit;

public abstract class RewardVideoPool extends AdPool<RewardVideoAd> implements RewardVideoAdListener {
    public long lastShowTime = 0;
    public boolean shownFlag = false;
    public boolean pendingShow = false;

    @Override
    public void onAdShowFailed(AdApi adApi, AdError error) {
        adApi.getPlacementId();
        error.toString();
        onShowResult(this.shownFlag);
    }

    @Override
    public boolean isAnyReady() {
        // An empty check also starts a reload of every placement, but still returns false for this
        // call.
        boolean ready = super.isAnyReady();
        if (!ready) {
            reloadAll();
        }
        return ready;
    }

    @Override
    public void onAdDismissed(AdApi ad) {
        ad.getPlacementId();
        if (this.pendingShow) {
            tryShow();
            this.pendingShow = false;
        }
    }

    public void reloadAll() {
        CollectionUtils.forEach(ads.keySet(), new RewardVideoLoadTask(this));
    }


    @Override
    public void onAdClicked(AdApi ad) {
        ad.getPlacementId();
        Analytics.getInstance().onEvent("c_reward");
    }

    public void handleAdClosed(AdApi ad) {
        if (isAutoLoad()) {
            // Reload a little later rather than right away
            Runnable reload = this::reloadAll;
            TaskScheduler.init();
            TaskScheduler.executor.schedule(reload, 2000L, TimeUnit.MILLISECONDS);
        }
        if (!this.shownFlag) {
            onShowResult(false);
        }
    }

    public abstract void onShowResult(boolean earned);

    public void tryShow() {
        long now = System.currentTimeMillis();
        // Example: with rewardInterval 30000, a call 10000 ms after the last one only reports the
        // current shownFlag.
        if (now - this.lastShowTime < AdPlatformHolder.intervals.rewardInterval) {
            onShowResult(this.shownFlag);
            return;
        }
        // The time is recorded even when no ad is ready, so a retry from onAdDismissed within the
        // interval is answered through onShowResult instead of showing.
        this.lastShowTime = now;
        RewardVideoAd ad = (RewardVideoAd) pickReadyAd();
        if (ad != null) {
            this.shownFlag = false;
            ad.show();
            return;
        }
        // Nothing ready: show once an ad has loaded
        this.pendingShow = true;
        reloadAll();
    }
}
