/*
 * Creates and holds one user center, chosen by a class name from config, and runs login, user-info
 * and signature requests on the main thread. init builds the single instance once. The constructor
 * creates the named class by reflection and initialises it with a platform login value taken from
 * the ad config. Each request method posts a task that calls userCenter when the main looper
 * reaches it, so results arrive after the method has returned.
 */
package sdk.usercenter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.ad.core.AdManager;
import app.sdk.common.util.AdRequestParams;
import app.sdk.common.util.ConfigUtils;

public class UserCenterManager {
    /**
     * volatile lets the double-checked locking in init publish a fully built manager to other
     * threads.
     */
    public static volatile UserCenterManager instance;
    public UserCenterApi userCenter;

    public UserCenterManager(Application application) {
        try {
            // The named class must implement UserCenterApi and have an accessible no-argument
            // constructor; otherwise newInstance or the cast throws.
            String userCenterClsName = (String) ConfigUtils.get(application, "ly_user_center_class_name");
            Class<?> userCenterCls = Class.forName(userCenterClsName);
            userCenter = (UserCenterApi) userCenterCls.newInstance();
            final AdRequestParams params = new AdRequestParams();
            final Object oppoLoginSecret = AdManager.getAdConfig(application).getPlatformConf().get("oppoLoginSecret");
            params.values.put("oppoLoginSecret", oppoLoginSecret);
            // Any failure from the config read through initUserCenter is caught below, so the
            // constructor never throws and init still stores the manager.
            userCenter.initUserCenter(application, params);
        } catch (Throwable e) {
        }
    }

    public static void init(Application application) {
        // The second null check inside the lock stops two threads that both saw null from building
        // two managers; a later call with another Application is ignored.
        if (null == instance) {
            synchronized (UserCenterManager.class) {
                if (null == instance) {
                    instance = new UserCenterManager(application);
                }
            }
        }
    }

    /**
     * Each request runs on the main thread, where the user center may show its own screens.
     */
    public void login(Activity activity, AdRequestParams params, UserCenterListener listener) {
        new Handler(Looper.getMainLooper()).post(new LoginTask(this, activity, params, listener));
    }

    public void getUserInfo(Context context, AdRequestParams params, UserCenterListener listener) {
        new Handler(Looper.getMainLooper()).post(new UserInfoTask(this, context, params, listener));
    }

    public void getUserSignature(Context context, AdRequestParams params, UserCenterListener listener) {
        new Handler(Looper.getMainLooper()).post(new UserSignatureTask(this, context, params, listener));
    }
}
