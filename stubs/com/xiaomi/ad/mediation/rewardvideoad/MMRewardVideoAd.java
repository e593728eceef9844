// Stand-in for the ad network's SDK (not served by any registry): a loaded reward video. Showing
// puts a plain full-screen view over the activity that "plays" for VIDEO_MILLIS; reaching the end
// earns the reward, a close before it does not.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandIn;

public class MMRewardVideoAd {
    public static final long VIDEO_MILLIS = 3000L;
    public static final int ERROR_ACTIVITY_GONE = -300;
    public final String tagId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable end = this::onVideoEnd;
    private RewardVideoAdInteractionListener listener;
    private FrameLayout view;

    public MMRewardVideoAd(String tagId) {
        this.tagId = tagId;
    }

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        view = StandIn.adView(activity, "Reward video " + tagId, Color.rgb(0x6A, 0x1B, 0x9A), listener::onAdClicked, () -> {
            handler.removeCallbacks(end);
            listener.onAdClosed();
        });
        if (!StandIn.showOver(activity, view)) {
            listener.onAdError(new MMAdError(ERROR_ACTIVITY_GONE, "activity is finishing"));
            return;
        }
        listener.onAdShown();
        handler.postDelayed(end, VIDEO_MILLIS);
    }

    private void onVideoEnd() {
        listener.onAdVideoComplete();
        listener.onAdReward();
    }

    public void destroy() {
        handler.removeCallbacks(end);
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
    }

    public interface RewardVideoAdInteractionListener {
        void onAdShown();

        void onAdClicked();

        void onAdClosed();

        void onAdVideoComplete();

        void onAdReward();

        void onAdError(MMAdError error);
    }
}
