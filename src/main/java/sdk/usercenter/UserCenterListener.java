package sdk.usercenter;

import app.sdk.common.util.AdRequestParams;

/**
 * Hears the user center's answer to one request.
 */
public interface UserCenterListener {
    void onSuccess(AdRequestParams result);

    void onFailure(int code, String message);
}
