// Stand-in for the ad network's SDK (not served by any registry): a banner request. A load hands
// back one banner built from the tag id and the config it was given.
package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInRequest;

import java.util.Collections;
import java.util.List;

public class MMAdBanner extends StandInRequest<MMAdBanner.BannerAdListener> {
    public MMAdBanner(Context context, String tagId) {
        super(context, tagId);
    }

    @Override
    protected void onLoaded(MMAdConfig config, BannerAdListener listener) {
        listener.onBannerAdLoaded(Collections.singletonList(new MMBannerAd(tagId, config)));
    }

    @Override
    protected void onLoadError(BannerAdListener listener, MMAdError error) {
        listener.onBannerAdLoadError(error);
    }

    public interface BannerAdListener {
        void onBannerAdLoaded(List<MMBannerAd> bannerAds);

        void onBannerAdLoadError(MMAdError error);
    }
}
