/*
 * Robolectric tests for SplashPool. showSplash starts SplashAdActivity from a host activity, and
 * the test then builds that activity from the recorded intent to check the ad it draws and its
 * countdown. A paused choreographer and runFrames move the clock in 16 ms frames, so the skip
 * label counts down only when the test advances time. A second test checks that skipNextShow drops
 * one show and that splashInterval blocks a relaunch.
 */
package ads.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.leyun.ads.component.SplashAdActivity;
import com.leyun.xiaomiAdapter.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import ads.feed.splash.FeedSplashAd;
import app.ad.core.AdManager;
import sdk.ads.core.AdPlatformHolder;

@RunWith(RobolectricTestRunner.class)
public class SplashPoolTest {
    private Activity host;

    @Before
    public void reset() {
        // A zero interval lets the first showSplash in each test go through.
        AdPlatformHolder.intervals.splashInterval = 0;
        AdManager.adLoaderRef.set(null);
        // Frames wait for the test to move the clock, so the countdown runs only when told.
        ShadowChoreographer.setPaused(true);
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void showSplashDrawsTheAdOverTheStartedActivityUntilItsCountdownEnds() {
        new SplashPool().showSplash(host, "splash-main", true);
        // Robolectric records the started intent instead of launching it, so the test builds
        // SplashAdActivity itself.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(SplashAdActivity.class.getName(), intent.getComponent().getClassName());
        SplashAdActivity splash = Robolectric.buildActivity(SplashAdActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        FrameLayout view = ((FeedSplashAd) splash.splashAd.platformAd).adView.get();
        assertSame(splash.findViewById(android.R.id.content), view.getParent());
        // The CTA text holds the placement id and the size 1080x1920.
        assertEquals("Ad splash-main : 1080x1920", text(view, R.id.mio_feed_splash_cta));
        assertEquals(View.VISIBLE, view.findViewById(R.id.mio_feed_splash_icon).getVisibility());
        // The label starts at Skip 5 and reads Skip 3 after 2500 ms. The next 2600 ms, 5100 ms in
        // all, pass the end, so the view is detached and the activity finishes.
        assertEquals("Skip 5", text(view, R.id.mio_feed_splash_close));
        runFrames(2500);
        assertEquals("Skip 3", text(view, R.id.mio_feed_splash_close));
        runFrames(2600);
        assertNull(view.getParent());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void theSkipFlagDropsOneShowAndTheIntervalBlocksARelaunch() {
        SplashPool pool = new SplashPool();
        // Setting skipNextShow's loaded flag makes the next showSplash start nothing and use up
        // the flag.
        pool.skipNextShow.loaded.set(true);
        pool.showSplash(host, "s", false);
        assertNull(shadowOf(host).getNextStartedActivity());
        // With a 60000 ms interval the first real launch goes through, and a second call right
        // after starts nothing.
        AdPlatformHolder.intervals.splashInterval = 60000;
        pool.showSplash(host, "s", false);
        assertNotNull(shadowOf(host).getNextStartedActivity());
        pool.showSplash(host, "s", false);
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    /**
     * Moves the clock one frame at a time: a paused choreographer gives one frame per clock move.
     */
    private static void runFrames(int millis) {
        // 2500 ms gives 157 steps of 16 ms, for t from 0 to 2496.
        for (int t = 0; t < millis; t += 16) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Reads a Button's text by id; both the CTA and the close views are Buttons.
     */
    private static String text(View root, int id) {
        return ((Button) root.findViewById(id)).getText().toString();
    }
}
