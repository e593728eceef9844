// Stand-in for the ad network's SDK (not served by any registry): its start, which says whether
// the SDK could start; nothing is sent anywhere.
package com.xiaomi.ad.mediation;

import android.content.Context;
import android.text.TextUtils;

public final class StandInSdk {
    private StandInSdk() {
    }

    /**
     * False without a context or an app id.
     */
    public static boolean init(Context context, String appId) {
        return context != null && !TextUtils.isEmpty(appId);
    }
}
