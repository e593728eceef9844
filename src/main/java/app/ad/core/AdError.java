/*
 * Error value with a numeric code, a message and an optional platform message, plus shared
 * constants for common failures.
 */
package app.ad.core;

import android.text.TextUtils;

public class AdError {
    public static final AdError AD_INTERVAL_INTERRUPT;
    public static final AdError AD_ITEM_NULL;
    public static final AdError AD_NOT_READY;
    public static final AdError FILL_DATA_ERROR;
    public static final AdError NETWORK_ERROR;
    public int code;
    public String errorMessage;
    public String platformErrorMessage;

    public AdError(int code, String message) {
        // TextUtils.isEmpty treats both null and an empty string as empty, so either becomes
        // unknown error.
        if (TextUtils.isEmpty(message)) {
            message = "unknown error";
        }
        this.code = code;
        this.errorMessage = message;
    }

    static {
        // Every constant gets its own code, and each is a single shared instance.
        NETWORK_ERROR = new AdError(500001, "network error");
        FILL_DATA_ERROR = new AdError(500003, "fill data error");
        AD_NOT_READY = new AdError(500006, "ad not ready");
        AD_INTERVAL_INTERRUPT = new AdError(500007, "ad interrupt because interval time");
        AD_ITEM_NULL = new AdError(500008, "ad item is null");
    }

    @Override
    public String toString() {
        // platformErrorMessage prints as null when unset, for example AdError{code=500006,
        // errorMessage='ad not ready', adPlatformErrorMessage='null'}.
        StringBuilder sb = new StringBuilder();
        sb.append("AdError{code=");
        sb.append(this.code);
        sb.append(", errorMessage='");
        sb.append(this.errorMessage);
        sb.append('\'');
        sb.append(", adPlatformErrorMessage='");
        sb.append(this.platformErrorMessage);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }
}
