/*
 * Contract for the user center that UserCenterManager creates by reflection from a configured
 * class name. It covers setup, login, user info and signature, exit, runtime permissions, verified
 * info and a leisure-subject jump, and most results come back through a UserCenterListener.
 */
package sdk.usercenter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import app.sdk.common.util.AdRequestParams;

public interface UserCenterApi {
    void initUserCenter(Application application, AdRequestParams params);
    void login(Activity activity, AdRequestParams params, UserCenterListener listener);
    void getUserInfo(Context context, AdRequestParams params, UserCenterListener listener);
    void exitGame(Activity activity, UserCenterListener listener);
    void requestPermission(Activity activity, PermissionCallback callback);
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void doGetVerifiedInfo(UserCenterListener listener);

    void jumpLeisureSubject();

    void getUserSignature(Context context, AdRequestParams params, UserCenterListener listener);
}
