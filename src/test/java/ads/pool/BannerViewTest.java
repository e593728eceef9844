/*
 * Robolectric tests for the banner pool BannerView and for the weighted pick in its AdPool base.
 * Each test gives the pool a full-width container in a fresh activity and records errors passed to
 * onAdShowFailed. loadOne adds a placement with weight 1, hides the pool, reloads every placement
 * and idles the looper so loads and the show complete. The cases cover bottom placement, dismissal
 * on click, reattaching, an empty placement id, a render failure, a missing container and draws by
 * weight.
 */
package ads.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import ad.banner.MiBannerAd;
import app.ad.core.AdError;
import app.ad.core.AdManager;
import sdk.ads.core.AdApi;
import sdk.ads.core.BannerAd;

@RunWith(RobolectricTestRunner.class)
public class BannerViewTest {
    private Activity activity;
    private FrameLayout container;
    private final List<AdError> errors = new ArrayList<>();
    /**
     * The anonymous subclass keeps each show failure in errors so tests can assert on its code.
     */
    private final BannerView pool = new BannerView() {
        @Override
        public void onAdShowFailed(AdApi adApi, AdError adError) {
            errors.add(adError);
        }
    };

    @Before
    public void setUp() {
        AdManager.adLoaderRef.set(null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        container = new FrameLayout(activity);
        root.addView(container, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // The container is set on the field directly; the pool shows its banners inside it.
        pool.container = container;
    }

    private BannerAd loadOne(String placementId) {
        BannerAd ad = new BannerAd(activity, placementId);
        pool.addPlacement(ad, 1);
        // The pool is hidden first and then reloaded; after the looper idles, a good load leaves
        // the pool showing, as the first test asserts.
        pool.hide();
        pool.reloadAll();
        shadowOf(Looper.getMainLooper()).idle();
        return ad;
    }

    @Test
    public void loadsShowsAtTheBottomAndDestroys() {
        BannerAd second = new BannerAd(activity, "banner-second");
        pool.addPlacement(second, 1);
        BannerAd first = loadOne("banner-main");
        assertTrue(pool.isShowing());
        // One banner is attached at a time; the other stays loaded without a parent.
        BannerAd ad = (BannerAd) container.getChildAt(0);
        // Which of the two placements gets attached is not fixed, so the other one is found from
        // the one attached.
        BannerAd notShown = ad == first ? second : first;
        assertEquals(1, ad.getChildCount());
        assertTrue(notShown.isReady());
        assertNull(notShown.getParent());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        // Showing sets the container to 250 high with bottom gravity.
        assertEquals(250, params.height);
        assertEquals(Gravity.BOTTOM, params.gravity);

        // removeAll empties ads and strips the shown banner's child; hide then sets the container
        // GONE and detaches it.
        pool.removeAll();
        assertTrue(pool.ads.isEmpty());
        assertEquals(0, ad.getChildCount());
        pool.hide();
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void aClickDismissesTheBannerAndReportsIt() {
        BannerAd ad = loadOne("banner-main");
        // Clicking the rendered child counts as an ad click, and the Analytics log tag must record
        // c_banner.
        ad.getChildAt(0).performClick();
        // The banner is emptied and taken out for a fresh request.
        assertNull(ad.getParent());
        assertEquals(0, ad.getChildCount());
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.equals("c_banner")));
    }

    @Test
    public void aReattachAfterAShowShowsNothingNew() {
        BannerAd ad = loadOne("banner-main");
        View shown = ad.getChildAt(0);
        // Removing and re-adding the shown banner must not render again: the same child stays, and
        // isReady is false because the load was used up.
        container.removeView(ad);
        container.addView(ad);
        assertEquals(1, ad.getChildCount());
        assertSame(shown, ad.getChildAt(0));
        assertFalse(ad.isReady());
    }

    @Test
    public void anEmptyPlacementIdIsALoadErrorAndShowsNothing() {
        // An empty id fails to load, giving one error with code -100, nothing attached and the
        // pool not showing.
        BannerAd ad = loadOne("");
        assertFalse(ad.isReady());
        assertFalse(pool.isShowing());
        assertEquals(0, container.getChildCount());
        assertEquals(1, errors.size());
        assertEquals(-100, errors.get(0).code);
    }

    @Test
    public void aRenderFailureReachesThePool() {
        // onAdRenderFail is called on the listener the platform ad stored, as a failed render
        // would, and its code -200 must reach onAdShowFailed.
        BannerAd ad = loadOne("banner-main");
        ((MiBannerAd.MiBannerListener) ((MiBannerAd) ad.platformAd).listenerHolder.get()).onAdRenderFail(-200, "no banner container");
        assertEquals(1, errors.size());
        assertEquals(-200, errors.get(0).code);
    }

    @Test
    public void hideAndShowWithoutAContainerDoNothing() {
        // With no container, hide does nothing and show returns false.
        pool.container = null;
        pool.hide();
        assertFalse(pool.show());
        assertFalse(pool.isShowing());
    }

    @Test
    public void pickReadyAdDrawsByWeightAmongReadyPlacementsOnly() {
        // A bare AdPool subclass tests pickReadyAd on its own.
        AdPool<AdApi> weighted = new AdPool<AdApi>() {
        };
        AdApi light = fake(true);
        AdApi heavy = fake(true);
        weighted.addPlacement(light, 1);
        weighted.addPlacement(heavy, 3);
        // One placement has weight 50 but is not ready, and one is ready but has weight 0; neither
        // may ever be picked.
        weighted.addPlacement(fake(false), 50);
        weighted.addPlacement(fake(true), 0);
        int heavyPicks = 0;
        // Only weights 1 and 3 are ready, so heavy should win 3 draws in 4, about 3000 of 4000;
        // the range 2800 to 3200 allows for chance.
        for (int i = 0; i < 4000; i++) {
            AdApi picked = weighted.pickReadyAd();
            assertTrue(picked == light || picked == heavy);
            heavyPicks += picked == heavy ? 1 : 0;
        }
        assertTrue("heavy picked " + heavyPicks, heavyPicks > 2800 && heavyPicks < 3200);
        // range.count sums every added weight, ready or not: 1 + 3 + 50 + 0 = 54.
        assertEquals(54, weighted.range.count);
    }

    /**
     * Minimal AdApi with a fixed ready flag and a constant placement id.
     */
    private static AdApi fake(boolean ready) {
        return new AdApi() {
            public String getPlacementId() {
                return "fake";
            }

            public boolean isReady() {
                return ready;
            }

            public void destroy() {
            }
        };
    }
}
