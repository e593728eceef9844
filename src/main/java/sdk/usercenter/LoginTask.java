/*
 * Runnable that forwards a login request to the manager's user center when it runs.
 * UserCenterManager posts it to the main thread, and userCenter is read at run time, not when the
 * task is built.
 */
package sdk.usercenter;

import android.app.Activity;

import app.sdk.common.util.AdRequestParams;

public final class LoginTask implements Runnable {
    public final UserCenterManager manager;
    public final Activity activity;
    public final AdRequestParams params;
    public final UserCenterListener listener;

    public LoginTask(UserCenterManager manager, Activity activity, AdRequestParams params, UserCenterListener listener) {
        this.manager = manager;
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public final void run() {
        manager.userCenter.login(activity, params, listener);
    }
}
