/*
 * Robolectric tests for RewardVideoPool, with onShowResult overridden to record whether each show
 * earned the reward. video() takes the newest content child, and close() clicks its child at index
 * 1. The tests cover a watched video, an early close, the reward interval, a show asked for before
 * anything loaded, and the reload delay after a close with auto load.
 */
package ads.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ad.core.AdManager;
import sdk.ads.core.AdPlatformHolder;
import sdk.ads.core.RewardVideoAd;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoPoolTest {
    private ViewGroup content;
    private RewardVideoAd ad;
    private final List<Boolean> results = new ArrayList<>();
    private final RewardVideoPool pool = new RewardVideoPool() {
        @Override
        public void onShowResult(boolean earned) {
            results.add(earned);
        }
    };

    @Before
    public void setUp() {
        AdManager.adLoaderRef.set(null);
        // A zero interval keeps tryShow from being blocked by an earlier show; one test raises it
        // to 60000.
        AdPlatformHolder.intervals.rewardInterval = 0;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        content = activity.findViewById(android.R.id.content);
        ad = new RewardVideoAd(activity, "reward-main");
        pool.addPlacement(ad, 1);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ViewGroup video() {
        return (ViewGroup) content.getChildAt(content.getChildCount() - 1);
    }

    private void close() {
        video().getChildAt(1).performClick();
    }

    @Test
    public void aWatchedVideoEarnsTheReward() {
        pool.reloadAll();
        idle();
        assertTrue(pool.isAnyReady());
        pool.tryShow();
        // The click reports c_reward, and idling for VIDEO_MILLIS plays the video to its end, so
        // the close then reports true.
        video().performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MMRewardVideoAd.VIDEO_MILLIS));
        close();
        assertEquals(Arrays.asList(true), results);
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.equals("c_reward")));
    }

    @Test
    public void aCloseBeforeTheEndReportsNoReward() {
        pool.reloadAll();
        idle();
        pool.tryShow();
        // Closing right after the show, before the video time passes, records false.
        close();
        assertEquals(Arrays.asList(false), results);
    }

    @Test
    public void withinTheIntervalATryOnlyReports() {
        AdPlatformHolder.intervals.rewardInterval = 60000;
        pool.reloadAll();
        idle();
        pool.tryShow();
        int views = content.getChildCount();
        // Inside the 60000 ms interval a second tryShow adds no view and reports false at once;
        // the first show, never closed, reports nothing.
        pool.tryShow();
        assertEquals(views, content.getChildCount());
        assertEquals(Arrays.asList(false), results);
    }

    @Test
    public void withNothingReadyTheVideoShowsOnceLoaded() {
        // With nothing loaded, tryShow starts a load and sets pendingShow; once the looper runs,
        // the flag clears and the video view is added.
        pool.tryShow();
        assertTrue(pool.pendingShow);
        int views = content.getChildCount();
        idle();
        assertFalse(pool.pendingShow);
        assertEquals(views + 1, content.getChildCount());
    }

    @Test
    public void withAutoLoadACloseReloadsAfterTwoSeconds() throws Exception {
        pool.setAutoLoad(true);
        pool.reloadAll();
        idle();
        pool.tryShow();
        close();
        // The reload is waited for with real sleeps, up to 60 x 100 ms, so wall-clock time is
        // taken here to check that at least 2000 ms passed.
        long closed = System.currentTimeMillis();
        idle();
        // Right after the close the ad is not ready yet.
        assertFalse(ad.isReady());
        for (int i = 0; i < 60 && !ad.isReady(); i++) {
            Thread.sleep(100);
            idle();
        }
        assertTrue(ad.isReady());
        assertTrue(System.currentTimeMillis() - closed >= 2000);
    }
}
