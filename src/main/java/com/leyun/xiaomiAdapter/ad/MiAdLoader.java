/*
 * Starts the network SDK and makes the platform ad behind each core ad type. Each create method
 * receives the core ad under construction and returns the object that the core ad keeps as its
 * platformAd, so every later call on the core ad lands here. Banners get only a placement id, so
 * their request is rebuilt from it. The other types keep the params they were handed.
 */
package com.leyun.xiaomiAdapter.ad;

import android.app.Activity;
import android.content.Context;

import com.xiaomi.ad.mediation.StandInSdk;

import ad.banner.MiBannerAd;
import ads.feed.splash.FeedSplashAd;
import ads.feed.splash.InterstitialAdHost;
import app.ad.api.BannerAdApi;
import app.ad.api.InterstitialAdApi;
import app.ad.api.NativeAdApi;
import app.ad.api.RewardVideoAdApi;
import app.ad.api.SplashAdApi;
import app.ad.core.AdError;
import app.ad.core.AdLoaderFactory;
import app.sdk.common.util.AdRequestParams;
import sdk.ads.core.AdConfigBase;
import sdk.ads.core.BannerAd;
import sdk.ads.core.InterstitialAd;
import sdk.ads.core.PlacementAd;
import sdk.ads.core.RewardVideoAd;
import sdk.ads.core.SplashAd;
import sdk.ads.mi.mediation.interstitial.MiInterstitialAd;
import sdk.ads.mi.mediation.reward.MiRewardVideoAd;

/**
 * The loader that the manifest meta-data ly_ad_loader_class_name names: it makes the network's
 * platform ad for each core ad.
 */
public class MiAdLoader implements AdLoaderFactory {
    /**
     * The network's error, with its code and message kept beside the adapter's own.
     */
    public static AdError buildXiaomiAdapterError(int code, String message) {
        // For example, code 3 with message timeout gives an AdError(3, "timeout") whose
        // platformErrorMessage reads xiaomi: code=3, message=timeout.
        AdError error = new AdError(code, message);
        error.platformErrorMessage = "xiaomi: code=" + code + ", message=" + message;
        return error;
    }

    /**
     * Starts the network SDK with the app id from params, the package name when there is none.
     */
    @Override
    public boolean init(Context context, AdRequestParams params) {
        // The SDK gets the application context rather than the caller's one. With no app_id in
        // params, an app packaged as com.example.game passes com.example.game.
        return StandInSdk.init(context.getApplicationContext(), params.getString("app_id", context.getPackageName()));
    }

    @Override
    public SplashAdApi createSplashAdApi(Activity activity, AdRequestParams params, SplashAd splashAd) {
        return new FeedSplashAd(activity, params, splashAd);
    }

    @Override
    public BannerAdApi createBannerAdApi(Activity activity, String placementId, BannerAd bannerAd) {
        // Only the placement id arrives here, so the request holds ad_placement_id alone.
        return new MiBannerAd(activity, PlacementAd.requestFor(placementId), bannerAd);
    }

    @Override
    public NativeAdApi createNativeAdApi(Activity activity, AdRequestParams params, AdConfigBase nativeAd) {
        // AdConfigBase.config casts this object to ActivityHolder and its builder to
        // AdConfigBase.ConfigStep, so whatever is returned here has to satisfy both casts.
        return new InterstitialAdHost(activity, params, nativeAd);
    }

    @Override
    public InterstitialAdApi createInterstitialAdApi(Activity activity, AdRequestParams params, InterstitialAd interstitialAd) {
        // Both full-screen types extend MiFullScreenAd, so they share its load-ahead cache,
        // readiness check and close handling.
        return new MiInterstitialAd(activity, params, interstitialAd);
    }

    @Override
    public RewardVideoAdApi createRewardVideoAdApi(Activity activity, AdRequestParams params, RewardVideoAd rewardVideoAd) {
        return new MiRewardVideoAd(activity, params, rewardVideoAd);
    }
}
