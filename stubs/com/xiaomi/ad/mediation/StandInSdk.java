// Stand-in for the ad network's SDK (not served by any registry): its start. It keeps the app id
// and says whether the SDK could start; nothing is sent anywhere.
package com.xiaomi.ad.mediation;

import android.content.Context;
import android.text.TextUtils;

public final class StandInSdk {
    public static volatile String appId;

    private StandInSdk() {
    }

    /**
     * Starts once; false without a context or an app id.
     */
    public static synchronized boolean init(Context context, String appId) {
        if (context == null || TextUtils.isEmpty(appId)) {
            return false;
        }
        StandInSdk.appId = appId;
        return true;
    }
}
