/*
 * Robolectric tests for the feed-based splash ad that SplashAdActivity shows. setUp launches the
 * activity with a placement id, runs the main looper for 100 ms so the load starts, and takes the
 * FeedSplashAd behind it. draw then feeds a made-up MMFeedAd straight into the stored feed
 * listener and returns the bound ad view. The tests cover which content child each pattern type
 * shows, binding a video twice, an empty title, the skip button and a load error.
 */
package ads.feed.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.leyun.ads.component.SplashAdActivity;
import com.leyun.xiaomiAdapter.R;
import com.xiaomi.ad.mediation.MMAdImage;
import com.xiaomi.ad.mediation.StandIn;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import app.ad.core.AdManager;
import sdk.ads.core.AdPlatformHolder;

@RunWith(RobolectricTestRunner.class)
public class FeedSplashAdTest {
    private SplashAdActivity activity;
    private FeedSplashAd ad;

    @Before
    public void setUp() {
        // A zero splash interval lets every test show a splash whatever ran before.
        AdPlatformHolder.intervals.splashInterval = 0;
        AdManager.adLoaderRef.set(null);
        // Frames wait for the test to move the clock, so the countdown runs only when told.
        ShadowChoreographer.setPaused(true);
        // The placement id extra lets the load succeed; aLoadErrorEndsTheSplash builds the
        // activity without it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashAdActivity.class).putExtra("ad_placement_id", "p");
        activity = Robolectric.buildActivity(SplashAdActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        ad = (FeedSplashAd) activity.splashAd.platformAd;
    }

    private FrameLayout draw(int pattern, String title) {
        // The loaded callback is called directly on the listener the ad stored, with one ad that
        // has the test's pattern and title, fixed CTA labels, one icon image and two more images.
        MMAdImage image = new MMAdImage(StandIn.IMAGE_URL);
        ((MMAdFeed.FeedAdListener) ad.listenerHolder.get()).onFeedAdLoaded(Collections.singletonList(
                new MMFeedAd(pattern, title, "Play now", "Open", image, Arrays.asList(image, image))));
        // Runs posted work so the ad view is bound before it is returned.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return ad.adView.get();
    }

    @Test
    public void eachPatternTypeShowsOnlyItsOwnView() {
        // Expected visible child for patterns 1 to 5: 1 and 2 show the single image, 3 and 4 the
        // image group, and 5 the video.
        int[] shown = {R.id.mio_feed_img, R.id.mio_feed_img, R.id.mio_feed_group_img, R.id.mio_feed_group_img, R.id.mio_feed_video};
        for (int pattern = 1; pattern <= 5; pattern++) {
            ViewGroup content = draw(pattern, "Game").findViewById(R.id.mio_feed_splash_ad_content);
            // Every other child of the content must be hidden, so exactly one view per pattern is
            // visible.
            for (int i = 0; i < content.getChildCount(); i++) {
                View child = content.getChildAt(i);
                assertEquals("pattern " + pattern, child.getId() == shown[pattern - 1], child.getVisibility() == View.VISIBLE);
            }
            // Pattern 2 sizes the icon to the content height. For 3 and 4 the group holds two
            // pages from the two images, and for 5 the wrapper holds only the player.
            View view = content.findViewById(shown[pattern - 1]);
            if (pattern == 2) {
                // The icon is a square as tall as its parent.
                assertEquals(content.getHeight(), view.getLayoutParams().width);
            } else if (pattern > 2) {
                // One page per image; the video's player.
                assertEquals(pattern == 5 ? 1 : 2, ((ViewGroup) view).getChildCount());
            }
        }
    }

    @Test
    public void aVideoRootBoundAgainHoldsOnePlayer() {
        ViewGroup content = draw(5, "Game").findViewById(R.id.mio_feed_splash_ad_content);
        ViewGroup wrapper = content.findViewById(R.id.mio_feed_video);
        // getVideoView returns one View instance on every call, so the test can check that a
        // second bind leaves one child and that the child is that instance.
        MMFeedAd samePlayer = new MMFeedAd(5, "Game", "", "Open", null, Collections.emptyList()) {
            final View player = new View(activity);

            @Override
            public View getVideoView(Context context) {
                return player;
            }
        };
        // Two separate binders bind the same content one after the other.
        new FeedAdBinder(ad, samePlayer).accept(content);
        new FeedAdBinder(ad, samePlayer).accept(content);
        assertEquals(1, wrapper.getChildCount());
        assertSame(samePlayer.getVideoView(activity), wrapper.getChildAt(0));
    }

    @Test
    public void anEmptyTitleBlanksTheCtaAndTheSkipButtonEndsTheSplash() {
        // An empty title leaves the CTA text empty as well.
        FrameLayout view = draw(1, "");
        assertEquals("", ((Button) view.findViewById(R.id.mio_feed_splash_cta)).getText().toString());
        // Clicking the skip button finishes the activity.
        view.findViewById(R.id.mio_feed_splash_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLoadErrorEndsTheSplash() {
        // No placement id: the stand-in answers with a load error.
        activity = Robolectric.buildActivity(SplashAdActivity.class).setup().get();
        // Building without the extra replaces the activity from setUp; 100 ms of looper time
        // delivers the error, which finishes it.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(activity.isFinishing());
    }
}
