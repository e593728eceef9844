// Stand-in for the ad network's SDK (not served by any registry): a feed (native) ad request. A
// load hands back one feed ad built from the tag id, a large-image ad with the stand-in image.
package com.xiaomi.ad.mediation.feedad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdImage;
import com.xiaomi.ad.mediation.StandIn;
import com.xiaomi.ad.mediation.StandInRequest;

import java.util.Collections;
import java.util.List;

public class MMAdFeed extends StandInRequest<MMAdFeed.FeedAdListener> {
    public MMAdFeed(Context context, String tagId) {
        super(context, tagId);
    }

    @Override
    protected void onLoaded(MMAdConfig config, FeedAdListener listener) {
        MMAdImage image = new MMAdImage(StandIn.IMAGE_URL);
        listener.onFeedAdLoaded(Collections.singletonList(new MMFeedAd(MMFeedAd.PATTERN_LARGE_IMAGE, "Ad " + tagId,
                config.imageWidth + "x" + config.imageHeight, "Open", image, Collections.singletonList(image))));
    }

    @Override
    protected void onLoadError(FeedAdListener listener, MMAdError error) {
        listener.onFeedAdLoadError(error);
    }

    public interface FeedAdListener {
        void onFeedAdLoaded(List<MMFeedAd> feedAds);

        void onFeedAdLoadError(MMAdError error);
    }
}
