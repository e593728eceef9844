/*
 * Tests how AdManager picks and keeps its ad loader, and how it reads and keeps the bundled ad
 * config. The loader is the class named by the manifest meta-data key ly_ad_loader_class_name, and
 * a name that cannot be loaded gives an SdkAdFactory. The config's interval values reach the
 * static AdPlatformHolder.intervals and may arrive after getAdConfig returns. Other tests cover
 * how an ad item is chosen by alias and what the Mi loader builds once init has run.
 */
package app.ad.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.leyun.xiaomiAdapter.ad.MiAdLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import ad.banner.MiBannerAd;
import ads.factory.SdkAdFactory;
import app.sdk.common.util.AdRequestParams;
import sdk.ads.core.AdPlatformHolder;
import sdk.ads.core.BannerAd;
import sdk.ads.core.InterstitialAd;
import sdk.ads.mi.mediation.interstitial.MiInterstitialAd;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    /**
     * Robolectric's application; tests edit its package info through the shadow package manager to
     * change the manifest meta-data that AdManager reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * AdManager keeps its loader and config in static references, and the intervals are static
     * too, so every test must start from empty references and zero intervals; otherwise the first
     * test's objects would be returned again. nativeInterval is not reset, so the interval test
     * reads its value before it runs.
     */
    @Before
    public void reset() {
        AdManager.adLoaderRef.set(null);
        AdManager.adConfigRef.set(null);
        AdPlatformHolder.intervals.bannerInterval = 0;
        AdPlatformHolder.intervals.interstitialInterval = 0;
    }

    @Test
    public void getAdLoaderMakesTheLoaderTheManifestNames() {
        assertTrue(AdManager.getAdLoader(app) instanceof MiAdLoader);
        // A second call returns the same cached instance instead of building a new loader.
        assertSame(AdManager.getAdLoader(app), AdManager.getAdLoader(app));
    }

    @Test
    public void aWrongLoaderNameFallsBackToAFactoryThatMakesNothing() {
        // This must happen before the first getAdLoader call, which reset makes sure of by
        // clearing the cached loader.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("ly_ad_loader_class_name", "no.such.Loader");
        AdLoaderFactory loader = AdManager.getAdLoader(app);
        assertTrue(loader instanceof SdkAdFactory);
        // The fallback factory reports that init failed.
        assertEquals(false, loader.init(app, new AdRequestParams()));
    }

    @Test
    public void getAdConfigReadsTheBundledFileOnceAndAppliesItsIntervals() throws Exception {
        AdConfig config = AdManager.getAdConfig(app);
        assertSame(config, AdManager.getAdConfig(app));
        // These values come from the config file bundled with the test resources.
        assertEquals("banner-main", config.getBannerAds().get(0).getId());
        assertEquals(2, config.getBannerAds().get(0).getWeight());
        assertEquals("native-banner", config.getNativeAd("native_banner").getId());
        // An unknown alias falls back to the baseAd item.
        assertEquals("inters-main", config.getInterstitialAd("missing").getId());
        assertEquals("login-secret", config.getPlatformConf().get("oppoLoginSecret"));
        // Polls up to 100 times at 20 ms each, about two seconds, until the interstitial interval
        // leaves the 0 that reset set, because the intervals are applied off the calling thread.
        for (int i = 0; i < 100 && AdPlatformHolder.intervals.interstitialInterval == 0; i++) {
            Thread.sleep(20);
        }
        assertEquals(30000L, AdPlatformHolder.intervals.bannerInterval);
        assertEquals(20000L, AdPlatformHolder.intervals.interstitialInterval);
    }

    @Test
    public void intervalsKeepTheLargerValueAndTruncateNumbers() {
        // The banner interval starts above the 10000 in the control map, so it stays at 30000 only
        // if the reader keeps the larger of the two values.
        AdPlatformHolder.intervals.bannerInterval = 30000;
        // Gson reads JSON numbers as Double into a LinkedTreeMap, so the map here is built the
        // same way.
        LinkedTreeMap<String, Object> control = new LinkedTreeMap<>();
        control.put("showBannerIntervalTime", 10000.0);
        // 2999.9 must become 2999, which shows truncation and not rounding.
        control.put("showIntersIntervalTime", 2999.9);
        control.put("showNativeIntervalTime", "5000");
        long nativeBefore = AdPlatformHolder.intervals.nativeInterval;
        // run() is called directly, so the values are in place without any waiting.
        new IntervalConfigReader(control).run();
        assertEquals(30000L, AdPlatformHolder.intervals.bannerInterval);
        assertEquals(2999L, AdPlatformHolder.intervals.interstitialInterval);
        // A string maps to 0, which never raises an interval.
        assertEquals(nativeBefore, AdPlatformHolder.intervals.nativeInterval);
    }

    @Test
    public void findAdItemPrefersTheAliasThenBaseAdThenAPlaceholder() {
        // The arguments are alias, id and weight.
        AdConfig.AdItem base = new AdConfig.AdItem("baseAd", "b", 1);
        AdConfig.AdItem named = new AdConfig.AdItem("named", "n", 3);
        assertSame(named, AdManager.findAdItem(Arrays.asList(base, named), "named"));
        assertSame(base, AdManager.findAdItem(Arrays.asList(base, named), "other"));
        // With neither the alias nor baseAd in the list, a placeholder with an empty id and weight
        // 1 comes back.
        AdConfig.AdItem placeholder = AdManager.findAdItem(Arrays.asList(named), "other");
        assertEquals("", placeholder.getId());
        assertEquals(1, placeholder.getWeight());
        // The same alias lookup works on a config parsed by Gson, where the items leave out the
        // weight.
        AdConfig parsed = new Gson().fromJson("{'interstitialAd': [{'alias': 'baseAd', 'id': 'b'}, {'alias': 'named', 'id': 'n'}]}", AdConfig.class);
        assertEquals("n", parsed.getInterstitialAd("named").getId());
    }

    @Test
    public void miAdLoaderStartsTheNetworkAndMakesItsPlatformAds() {
        // A set-up activity is used because init and the ad constructors take an Activity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(AdManager.getAdLoader(activity).init(activity, new AdRequestParams()));
        // After init, a BannerAd built with an id wraps the Mi platform banner and keeps that id
        // as its placement id.
        BannerAd banner = new BannerAd(activity, "banner-main");
        assertTrue(banner.platformAd instanceof MiBannerAd);
        assertEquals("banner-main", banner.getPlacementId());
        InterstitialAd interstitial = new InterstitialAd(activity, "inters-main");
        assertTrue(interstitial.platformAd instanceof MiInterstitialAd);
        assertEquals("inters-main", interstitial.getPlacementId());
        // -100 is the code that the ad network's request gives for an empty tag id, and the
        // message built here must still contain that code.
        AdError error = MiAdLoader.buildXiaomiAdapterError(-100, "empty tag id");
        assertEquals(-100, error.code);
        assertEquals("empty tag id", error.errorMessage);
        assertTrue(error.platformErrorMessage.contains("-100"));
    }
}
