/*
 * Process-wide lazy holders for the ad loader factory and the parsed ad configuration, plus lookup
 * of placement items. getAdLoader creates the factory from a class name read through ConfigUtils
 * and falls back to SdkAdFactory on any failure. getAdConfig parses the bundled JSON asset once
 * and then schedules interval parsing on the task executor. Both getters are synchronized, so two
 * first callers cannot each create an instance.
 */
package app.ad.core;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import sdk.ads.core.AdApi;
import ads.factory.SdkAdFactory;
import app.sdk.common.util.ConfigUtils;
import app.sdk.common.util.Optional;
import app.sdk.common.util.TaskScheduler;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class AdManager {
    public static final AtomicReference<AdLoaderFactory> adLoaderRef = new AtomicReference<>();
    public static final AtomicReference<AdConfig> adConfigRef = new AtomicReference<>();

    public static synchronized AdLoaderFactory getAdLoader(Context context) {
        try {
            AdLoaderFactory adLoaderFactory = adLoaderRef.get();
            if (adLoaderFactory == null) {
                // A missing key, an unknown class or a failed cast is caught below; the catch then
                // caches SdkAdFactory, so this lookup is not tried again.
                adLoaderFactory = (AdLoaderFactory) Class.forName((String) ConfigUtils.get(context, "ly_ad_loader_class_name")).newInstance();
                adLoaderRef.set(adLoaderFactory);
            }
            return adLoaderFactory;
        } catch (Throwable th) {
            SdkAdFactory sdkAdFactory = new SdkAdFactory();
            adLoaderRef.set(sdkAdFactory);
            return sdkAdFactory;
        }
    }

    public static synchronized AdConfig getAdConfig(Context context) {
        AdConfig adConfig = adConfigRef.get();
        if (adConfig == null) {
            AdConfig loadedConfig = null;
            // Try-with-resources closes the asset stream even when parsing throws.
            try (InputStream input = context.getAssets().open("LeyunAdConf.json")) {
                loadedConfig = new Gson().fromJson(new InputStreamReader(input), AdConfig.class);
            } catch (Throwable th) {
                // a missing or unreadable file falls back to the default configuration
            }
            // Gson returns null for empty input, so a missing, failed or empty parse all end with
            // a default AdConfig.
            if (loadedConfig == null) {
                loadedConfig = new AdConfig();
            }
            adConfigRef.set(loadedConfig);
            // Interval parsing is scheduled only when the config is first created; later calls
            // return the cached config and schedule nothing.
            TaskScheduler.init();
            TaskScheduler.executor.execute(new IntervalConfigReader(loadedConfig.getAdControl()));
            return loadedConfig;
        }
        return adConfig;
    }

    public static void logAdEvent(AdEvent adEvent, AdApi ad, Optional<?> msg) {
        ad.getClass().getSimpleName();
        Integer.toHexString(ad.hashCode());
        msg.toString();
        ad.getPlacementId();
    }

    /**
     * The whole list is walked, so with duplicates the last exact match and the last baseAd item
     * win: with aliases a, baseAd and a, looking up a returns the third item.
     */
    public static <T extends AdConfig.AdItem> T findAdItem(List<T> ads, String alias) {
        T matchedItem = null;
        T baseItem = null;
        for (T item : ads) {
            if (TextUtils.equals(item.getAlias(), alias)) {
                matchedItem = item;
            }
            if (TextUtils.equals(item.getAlias(), "baseAd")) {
                baseItem = item;
            }
        }
        if (matchedItem != null) {
            return matchedItem;
        }
        if (baseItem != null) {
            return baseItem;
        }
        // The fallback has an empty alias, an empty id and weight 1, and is a plain AdItem rather
        // than the list's subclass.
        return (T) new AdConfig.AdItem("", "", 1);
    }
}
