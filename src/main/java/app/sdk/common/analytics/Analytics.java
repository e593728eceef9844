package app.sdk.common.analytics;

import android.util.Log;

/**
 * Records named events, such as c_banner, in the log under the tag Analytics.
 */
public class Analytics {
    private static final Analytics INSTANCE = new Analytics();

    public static Analytics getInstance() {
        return INSTANCE;
    }

    public void onEvent(String name) {
        Log.i("Analytics", name);
    }
}
