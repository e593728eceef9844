// Stand-in for the ad network's SDK (not served by any registry): an error code and message.
package com.xiaomi.ad.mediation;

public class MMAdError {
    public int errorCode;
    public String errorMessage;

    public MMAdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
