/*
 * Robolectric tests for the native ad pools, each sharing one AdConfigBase placement and its
 * InterstitialAdHost. NativeAdPool draws the feed ad over the activity content until it is closed.
 * Successive shows rotate through templates with their own CTA art and take an alternate layout in
 * landscape. NativeInterstitialPool reloads after a dismiss only with auto load, and BannerPool
 * shows at a given height at the bottom and reports errors through handleError.
 */
package ads.pool;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.leyun.xiaomiAdapter.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ads.feed.splash.InterstitialAdHost;
import app.ad.core.AdError;
import app.ad.core.AdManager;
import sdk.ads.core.AdConfigBase;

@RunWith(RobolectricTestRunner.class)
public class NativePoolsTest {
    private ActivityController<Activity> controller;
    private ViewGroup content;
    private AdConfigBase ad;

    @Before
    public void setUp() {
        AdManager.adLoaderRef.set(null);
        controller = Robolectric.buildActivity(Activity.class).setup();
        content = controller.get().findViewById(android.R.id.content);
        ad = new AdConfigBase(controller.get(), "native-1");
    }

    @Test
    public void nativeAdPoolShowsTheLoadedFeedAdOverTheContentUntilItIsClosed() {
        NativeAdPool pool = new NativeAdPool();
        pool.addPlacement(ad, 1);
        pool.reloadAll();
        idleMainLooper();
        // After the show hasReadyAd still holds, while the placement's own isReady turns false.
        pool.showAd(null, 0);
        assertTrue(pool.hasReadyAd());
        assertFalse(ad.isReady());
        View view = content.getChildAt(0);
        assertEquals(MATCH_PARENT, view.getLayoutParams().height);
        assertEquals("Ad native-1", ((TextView) view.findViewById(R.id.mio_feed_inters_title)).getText().toString());
        assertEquals("Open", ((TextView) view.findViewById(R.id.mio_feed_cta)).getText().toString());
        // hongbaoAnimator runs while the ad is shown and must stop once it is closed.
        assertTrue(((InterstitialAdHost) ad.platformAd).hongbaoAnimator.isStarted());
        view.findViewById(R.id.mio_feed_cta).performClick();
        // The CTA click is the first Analytics log entry.
        assertEquals("c_native", ShadowLog.getLogsForTag("Analytics").get(0).msg);
        // Closing removes the view and leaves the pool with no ready ad.
        view.findViewById(R.id.mio_feed_inters_close).performClick();
        assertEquals(0, content.getChildCount());
        assertFalse(pool.hasReadyAd());
        assertFalse(((InterstitialAdHost) ad.platformAd).hongbaoAnimator.isStarted());
    }

    @Test
    public void eachShowTakesTheNextTemplateWithItsArtAndLandscapeTakesItsAltLayout() {
        InterstitialAdHost host = (InterstitialAdHost) ad.platformAd;
        // Expected order: v1 to v4 in portrait, then v1Alt for the fifth show once the device is
        // landscape.
        List<FrameLayout> layouts = Arrays.asList(host.v1Layout, host.v2Layout, host.v3Layout, host.v4Layout, host.v1AltLayout);
        // Expected pixel (0,0) of each template's CTA background; the landscape alternate shares
        // v1's value.
        int[] ctaArt = {0xFF1565C0, 0xFF2E7D32, 0xFFEF6C00, 0xFFAD1457, 0xFF1565C0};
        for (int i = 0; i < 5; i++) {
            if (i == 4) {
                // The land qualifier and the configuration change apply before the fifth load.
                RuntimeEnvironment.setQualifiers("+land");
                controller.configurationChange();
            }
            // Each round loads, shows and dismisses, so the next show takes the next template.
            ad.load(ad.newBuilder().build());
            idleMainLooper();
            ad.show();
            assertSame(layouts.get(i), content.getChildAt(0));
            View cta = layouts.get(i).findViewById(R.id.mio_feed_cta);
            assertEquals(ctaArt[i], ((BitmapDrawable) cta.getBackground()).getBitmap().getPixel(0, 0));
            ad.dismiss();
        }
    }

    @Test
    public void aDismissReloadsOnlyWithAutoLoad() {
        NativeInterstitialPool pool = new NativeInterstitialPool();
        pool.addPlacement(ad, 1);
        // The first round runs without auto load and the second with it; isReady after dismiss and
        // idle must equal the flag.
        for (boolean autoLoad : new boolean[]{false, true}) {
            pool.setAutoLoad(autoLoad);
            pool.reloadAll();
            idleMainLooper();
            ad.show();
            ad.dismiss();
            idleMainLooper();
            assertEquals(autoLoad, ad.isReady());
        }
    }

    @Test
    public void bannerPoolShowsAtTheBottomAtItsHeightAndAnEmptyPoolReportsNoItem() {
        List<AdError> errors = new ArrayList<>();
        BannerPool pool = new BannerPool() {
            @Override
            public void handleError(AdError result) {
                errors.add(result);
            }
        };
        // This first showAt runs with no placements and yields AD_ITEM_NULL; after a placement is
        // added, showAt places it.
        pool.showAt(300);
        pool.addPlacement(ad, 1);
        pool.showAt(300);
        idleMainLooper();
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) content.getChildAt(0).getLayoutParams();
        assertEquals(300, lp.height);
        assertEquals(Gravity.BOTTOM, lp.gravity);
        // A shown ad is not ready again until the next load.
        ad.show();
        // Errors arrive in order: first the empty pool, then the second show of the used ad.
        assertEquals(Arrays.asList(AdError.AD_ITEM_NULL, AdError.AD_NOT_READY), errors);
    }
}
