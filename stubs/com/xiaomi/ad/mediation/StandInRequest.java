// Stand-in for the ad network's SDK (not served by any registry): what every ad request of the
// network does. A load answers on the main thread; an empty tag id is answered with a load error.
package com.xiaomi.ad.mediation;

import android.content.Context;
import android.text.TextUtils;

public abstract class StandInRequest<Listener> {
    public static final int ERROR_NO_TAG_ID = -100;
    public final String tagId;
    public boolean isLoading = false;

    protected StandInRequest(Context context, String tagId) {
        this.tagId = tagId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, Listener listener) {
        isLoading = true;
        StandIn.post(() -> {
            isLoading = false;
            if (TextUtils.isEmpty(tagId)) {
                onLoadError(listener, new MMAdError(ERROR_NO_TAG_ID, "empty tag id"));
            } else {
                onLoaded(config, listener);
            }
        });
    }

    protected abstract void onLoaded(MMAdConfig config, Listener listener);

    protected abstract void onLoadError(Listener listener, MMAdError error);
}
