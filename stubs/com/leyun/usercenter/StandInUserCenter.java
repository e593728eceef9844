// Stand-in for the app store's sign-in service (a sign-in service is not rebuilt here): the user
// center that the manifest meta-data ly_user_center_class_name names. It answers each call through
// the listener it is given, from that call's input, and logs nobody in anywhere.
package com.leyun.usercenter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import app.sdk.common.util.AdRequestParams;
import sdk.usercenter.PermissionCallback;
import sdk.usercenter.UserCenterApi;
import sdk.usercenter.UserCenterListener;

public class StandInUserCenter implements UserCenterApi {
    public static final int ERROR_NO_USER = -1;
    public static final int ERROR_NOT_SUPPORTED = -2;
    public AdRequestParams initParams = new AdRequestParams();

    @Override
    public void initUserCenter(Application application, AdRequestParams params) {
        this.initParams = params;
    }

    /**
     * Answers with the user_id it was given; without one, nobody is logged in.
     */
    @Override
    public void login(Activity activity, AdRequestParams params, UserCenterListener listener) {
        answer(userOf(params, listener), listener);
    }

    @Override
    public void getUserInfo(Context context, AdRequestParams params, UserCenterListener listener) {
        answer(userOf(params, listener), listener);
    }

    /**
     * Answers with the user_id and the login secret the user center was started with.
     */
    @Override
    public void getUserSignature(Context context, AdRequestParams params, UserCenterListener listener) {
        AdRequestParams result = userOf(params, listener);
        if (result != null) {
            result.values.put("secret", initParams.getString("oppoLoginSecret", ""));
        }
        answer(result, listener);
    }

    @Override
    public void exitGame(Activity activity, UserCenterListener listener) {
        listener.onSuccess(new AdRequestParams());
    }

    @Override
    public void requestPermission(Activity activity, PermissionCallback callback) {
        callback.onResult(false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public void doGetVerifiedInfo(UserCenterListener listener) {
        listener.onFailure(ERROR_NOT_SUPPORTED, "not verified");
    }

    @Override
    public void jumpLeisureSubject() {
    }

    /**
     * The user that params names; without a user_id the listener hears the failure and null comes back.
     */
    private static AdRequestParams userOf(AdRequestParams params, UserCenterListener listener) {
        String userId = params.getString("user_id", "");
        if (TextUtils.isEmpty(userId)) {
            listener.onFailure(ERROR_NO_USER, "no user_id");
            return null;
        }
        AdRequestParams result = new AdRequestParams();
        result.values.put("user_id", userId);
        return result;
    }

    private static void answer(AdRequestParams result, UserCenterListener listener) {
        if (result != null) {
            listener.onSuccess(result);
        }
    }
}
