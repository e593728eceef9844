// Stand-in for the ad network's SDK (not served by any registry): a full-screen interstitial
// request. A load hands back one interstitial built from the tag id.
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInRequest;

public class MMAdFullScreenInterstitial extends StandInRequest<MMAdFullScreenInterstitial.FullScreenInterstitialAdListener> {
    public MMAdFullScreenInterstitial(Context context, String tagId) {
        super(context, tagId);
    }

    @Override
    protected void onLoaded(MMAdConfig config, FullScreenInterstitialAdListener listener) {
        listener.onFullScreenInterstitialAdLoaded(new MMFullScreenInterstitialAd(tagId));
    }

    @Override
    protected void onLoadError(FullScreenInterstitialAdListener listener, MMAdError error) {
        listener.onFullScreenInterstitialAdLoadError(error);
    }

    public interface FullScreenInterstitialAdListener {
        void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad);

        void onFullScreenInterstitialAdLoadError(MMAdError error);
    }
}
