/*
 * Robolectric tests for InterstitialPool with one placement. showAndClose picks the ready ad and
 * shows it, then clicks the newest view in the content and its second child, which closes it. The
 * tests check loading, the click and dismiss reports, that no second request starts while one is
 * loading, and that a close reloads only with auto load on.
 */
package ads.pool;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.ad.core.AdManager;
import sdk.ads.core.InterstitialAd;
import sdk.ads.mi.mediation.interstitial.MiInterstitialAd;

@RunWith(RobolectricTestRunner.class)
public class InterstitialPoolTest {
    private Activity activity;
    private ViewGroup content;
    private final InterstitialPool pool = new InterstitialPool();
    private InterstitialAd ad;

    @Before
    public void setUp() {
        // Clears the static loader reference so each test loads through its own setup.
        AdManager.adLoaderRef.set(null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        content = activity.findViewById(android.R.id.content);
        ad = new InterstitialAd(activity, "inters-main");
        pool.addPlacement(ad, 1);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View showAndClose() {
        ((InterstitialAd) pool.pickReadyAd()).show();
        // The shown interstitial is the last child added to the content view. Clicking it reports
        // a click, and clicking its child at index 1 closes it.
        View shown = content.getChildAt(content.getChildCount() - 1);
        shown.performClick();
        ((ViewGroup) shown).getChildAt(1).performClick();
        return shown;
    }

    @Test
    public void loadsShowsReportsAndReloadsOnCloseWithAutoLoad() {
        pool.setAutoLoad(true);
        pool.reloadAll();
        idle();
        assertTrue(pool.hasReadyAd());
        assertSame(ad, pool.pickReadyAd());
        View shown = showAndClose();
        // After close the view is detached and both c_inters and dm_inters are logged; with auto
        // load, the next idle makes the ad ready again.
        assertFalse(shown.isAttachedToWindow());
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.equals("c_inters")));
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.equals("dm_inters")));
        idle();
        assertTrue(pool.hasReadyAd());
    }

    @Test
    public void readyOnlyAfterALoadAndNoSecondRequestWhileLoading() {
        MiInterstitialAd platform = (MiInterstitialAd) ad.platformAd;
        pool.reloadAll();
        // miAdHolder.value holds the current request; a second reloadAll during loading must keep
        // that same object.
        Object request = platform.miAdHolder.value;
        assertTrue(platform.loading);
        assertFalse(pool.hasReadyAd());
        pool.reloadAll();
        assertSame(request, platform.miAdHolder.value);
        idle();
        assertFalse(platform.loading);
        assertTrue(pool.hasReadyAd());
    }

    @Test
    public void withoutAutoLoadACloseReloadsNothing() {
        pool.reloadAll();
        idle();
        Object request = ((MiInterstitialAd) ad.platformAd).miAdHolder.value;
        showAndClose();
        idle();
        // Without auto load the closed ad stays unready and the request is unchanged; only an
        // explicit reloadAll replaces it.
        assertFalse(pool.hasReadyAd());
        assertSame(request, ((MiInterstitialAd) ad.platformAd).miAdHolder.value);
        pool.reloadAll();
        assertNotSame(request, ((MiInterstitialAd) ad.platformAd).miAdHolder.value);
    }
}
