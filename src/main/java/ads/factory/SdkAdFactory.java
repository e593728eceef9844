/*
 * Implements AdLoaderFactory without producing anything: init reports false and each create method
 * returns null regardless of the activity, parameters or ad description passed in.
 */
package ads.factory;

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
import app.ad.core.AdLoaderFactory;
import app.sdk.common.util.AdRequestParams;

public class SdkAdFactory implements AdLoaderFactory {
    @Override
    public boolean init(Context context, AdRequestParams config) {
        // The context and config are not read; the false result is the only signal given back.
        return false;
    }

    @Override
    public SplashAdApi createSplashAdApi(Activity activity, AdRequestParams params, SplashAd splashAd) {
        return null;
    }

    /**
     * The banner creator alone takes a plain slot id string instead of AdRequestParams.
     */
    @Override
    public BannerAdApi createBannerAdApi(Activity activity, String slotId, BannerAd bannerAd) {
        return null;
    }

    @Override
    public InterstitialAdApi createInterstitialAdApi(Activity activity, AdRequestParams params, InterstitialAd interstitialAd) {
        return null;
    }

    @Override
    public NativeAdApi createNativeAdApi(Activity activity, AdRequestParams params, AdConfigBase adCore) {
        return null;
    }

    @Override
    public RewardVideoAdApi createRewardVideoAdApi(Activity activity, AdRequestParams params, RewardVideoAd rewardVideoAd) {
        return null;
    }
}
