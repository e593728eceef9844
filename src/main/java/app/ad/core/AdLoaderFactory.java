package app.ad.core;

import android.app.Activity;
import android.content.Context;

import sdk.ads.core.AdConfigBase;
import sdk.ads.core.BannerAd;
import sdk.ads.core.InterstitialAd;
import sdk.ads.core.RewardVideoAd;
import sdk.ads.core.SplashAd;
import app.ad.api.BannerAdApi;
import app.ad.api.InterstitialAdApi;
import app.ad.api.NativeAdApi;
import app.ad.api.RewardVideoAdApi;
import app.ad.api.SplashAdApi;
import app.sdk.common.util.AdRequestParams;

/**
 * 加载创建广告的抽象
 */
public interface AdLoaderFactory {

    /**
     * 初始化
     *
     * @param context 上下文
     * @param params  其它参数
     * @return 初始化是否成功
     */
    boolean init(Context context, AdRequestParams params);

    /**
     * 创建开屏广告加载器
     *
     * @param activity 上下文
     * @param params   参数
     * @param splashAd 开屏广告
     * @return 开屏广告加载器
     */
    SplashAdApi createSplashAdApi(Activity activity, AdRequestParams params, SplashAd splashAd);

    /**
     * 创建横幅广告加载器
     *
     * @param activity 上下文
     * @param params   参数
     * @param bannerAd 横幅广告
     * @return 横幅广告加载器
     */
    BannerAdApi createBannerAdApi(Activity activity, String params, BannerAd bannerAd);

    /**
     * 创建原生广告
     *
     * @param activity 上下文
     * @param params   参数
     * @param nativeAd 原生广告
     * @return 原生广告
     */
    NativeAdApi createNativeAdApi(Activity activity, AdRequestParams params, AdConfigBase nativeAd);

    /**
     * 创建插屏广告
     *
     * @param activity       上下文
     * @param params         参数
     * @param interstitialAd 插屏广告
     * @return 插屏广告
     */
    InterstitialAdApi createInterstitialAdApi(Activity activity, AdRequestParams params, InterstitialAd interstitialAd);

    /**
     * 创建激励广告
     *
     * @param activity      上下文
     * @param params        参数
     * @param rewardVideoAd 激励视频广告
     * @return 激励视频广告
     */
    RewardVideoAdApi createRewardVideoAdApi(Activity activity, AdRequestParams params, RewardVideoAd rewardVideoAd);
}
