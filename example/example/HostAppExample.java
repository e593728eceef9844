/*
 * Drives one Robolectric activity through the ad loader, banner, interstitial, reward video,
 * native, user center and splash flows in turn, printing for each what its pool reported and what
 * is on screen. Every step shares the activity and its content frame: ads drawn over the content
 * are added as its last child, which topView reads, and close clicks their close mark. idle runs
 * the main looper between a request and the read of its result, so posted work has already run.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.leyun.ads.component.SplashAdActivity;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import ads.pool.BannerPool;
import ads.pool.BannerView;
import ads.pool.InterstitialPool;
import ads.pool.NativeInterstitialPool;
import ads.pool.RewardVideoPool;
import ads.pool.SplashPool;
import app.ad.core.AdConfig;
import app.ad.core.AdManager;
import app.sdk.common.util.AdRequestParams;
import sdk.ads.core.AdConfigBase;
import sdk.ads.core.BannerAd;
import sdk.ads.core.InterstitialAd;
import sdk.ads.core.RewardVideoAd;
import sdk.usercenter.UserCenterListener;
import sdk.usercenter.UserCenterManager;

/**
 * A short host app, with Robolectric as the Android host: it does the host's part and prints one line for
 * the loader, each ad and the user center, with what the pool reported and what is on the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HostAppExample {
    private Activity activity;

    @Test
    public void run() {
        // setup() takes the activity through create, start and resume, so views added later are
        // attached to a window.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout content = new FrameLayout(activity);
        activity.setContentView(content);
        FrameLayout bannerFrame = new FrameLayout(activity);
        // The banner frame is content's first child, so ads drawn over content later come after it
        // and topView returns them.
        content.addView(bannerFrame, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        AdConfig config = AdManager.getAdConfig(activity);
        boolean started = AdManager.getAdLoader(activity).init(activity, new AdRequestParams());
        print("loader", AdManager.getAdLoader(activity).getClass().getSimpleName() + " started=" + started, null);

        BannerView banners = new BannerView();
        for (AdConfig.BannerItem item : config.getBannerAds()) {
            banners.addPlacement(new BannerAd(activity, item.getId()), item.getWeight());
        }
        banners.container = bannerFrame;
        banners.hide();
        banners.reloadAll();
        idle();
        print("banner", "showing=" + banners.isShowing(), bannerFrame);

        InterstitialPool interstitials = new InterstitialPool();
        for (AdConfig.InterstitialItem item : config.getInterstitialAds()) {
            interstitials.addPlacement(new InterstitialAd(activity, item.getId()), item.getWeight());
        }
        interstitials.reloadAll();
        idle();
        // Read before the show, so it reflects the state the pick was made from.
        String ready = "ready=" + interstitials.hasReadyAd();
        ((InterstitialAd) interstitials.pickReadyAd()).show();
        print("interstitial", ready, topView());
        close(topView());

        StringBuilder rewards = new StringBuilder();
        // The override records the earned flag in rewards, which is printed only after the video's
        // time has passed and it is closed.
        RewardVideoPool rewardPool = new RewardVideoPool() {
            @Override
            public void onShowResult(boolean earned) {
                rewards.append("earned=").append(earned);
            }
        };
        for (AdConfig.RewardVideoItem item : config.getRewardVideoAds()) {
            rewardPool.addPlacement(new RewardVideoAd(activity, item.getId()), item.getWeight());
        }
        rewardPool.tryShow();
        idle();
        // The view and its description are taken before the clock moves, while the video is still
        // drawn.
        View video = topView();
        String onScreen = describe(video);
        // Advances the main looper's clock by the video's length, so timed work for the end of the
        // video runs before the close click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MMRewardVideoAd.VIDEO_MILLIS));
        close(video);
        System.out.println("reward video: " + rewards + " | on screen: " + onScreen);

        NativeInterstitialPool nativeInterstitials = new NativeInterstitialPool();
        BannerPool nativeBanners = new BannerPool();
        for (AdConfig.NativeItem item : config.getNativeAds()) {
            // Each native item gets two separate AdConfigBase objects, one per pool, so the two
            // pools never hold the same ad object.
            nativeInterstitials.addPlacement(new AdConfigBase(activity, item.getId()), item.getWeight());
            nativeBanners.addPlacement(new AdConfigBase(activity, item.getId()), item.getWeight());
        }
        nativeInterstitials.reloadAll();
        idle();
        ((AdConfigBase) nativeInterstitials.pickReadyAd()).show();
        print("native interstitial", "showing=" + nativeInterstitials.hasReadyAd(), topView());
        // The keys of the pool's ads map are its ads; dismissing each takes the native
        // interstitial down before the native banner is shown.
        for (Object ad : nativeInterstitials.ads.keySet()) {
            ((AdConfigBase) ad).dismiss();
        }
        nativeBanners.showAt(300);
        idle();
        print("native banner", "showing=" + nativeBanners.hasReadyAd(), topView());

        UserCenterManager.init(activity.getApplication());
        AdRequestParams user = new AdRequestParams();
        // The result's user_id is printed in onSuccess, with an empty string when the result lacks
        // it.
        user.values.put("user_id", "player-1");
        UserCenterManager.instance.login(activity, user, new UserCenterListener() {
            @Override
            public void onSuccess(AdRequestParams result) {
                System.out.println("user center: logged in " + result.getString("user_id", ""));
            }

            @Override
            public void onFailure(int code, String message) {
                System.out.println("user center: failed " + code + " " + message);
            }
        });
        idle();

        // Robolectric plays animations to their end on every idle; paused, the splash's countdown waits.
        ShadowChoreographer.setPaused(true);
        new SplashPool().showSplash(activity, config.getSplashAd("baseAd").getId(), true);
        // Robolectric records a started activity's intent without launching it, so the splash
        // activity is built here from that intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        SplashAdActivity splash = Robolectric.buildActivity(SplashAdActivity.class, intent).setup().get();
        idle();
        print("splash", "started " + intent.getComponent().getShortClassName() + " for "
                + intent.getStringExtra("ad_placement_id"), splash.findViewById(android.R.id.content));
    }

    /**
     * Runs the tasks already due on the main looper; the clock does not move, so delayed work
     * waits unless idleFor is used.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View topView() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    /**
     * Clicks the stand-in ad's close mark, the last child of its view.
     */
    private static void close(View adView) {
        // The cast expects the ad view to be a ViewGroup; the last child is taken as its close
        // mark.
        ViewGroup group = (ViewGroup) adView;
        group.getChildAt(group.getChildCount() - 1).performClick();
    }

    private static void print(String name, String reported, View screen) {
        // A null screen leaves out the on-screen part, as for the loader line.
        System.out.println(name + ": " + reported + (screen == null ? "" : " | on screen: " + describe(screen)));
    }

    /**
     * The texts and images of the visible views under view.
     */
    private static String describe(View view) {
        // A hidden view adds nothing and its children are skipped as well.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        // Buttons are TextViews, so their labels show too; a frame holding a TextView "Ad" and an
        // ImageView with a drawable gives "[Ad][image]", while an empty text or an ImageView
        // without a drawable adds nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append('[').append(((TextView) view).getText()).append(']');
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            out.append("[image]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(describe(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
