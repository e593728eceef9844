/*
 * Runnable that forwards a user-signature request to the manager's user center when it runs.
 * UserCenterManager posts it to the main thread, and userCenter is read at run time, not when the
 * task is built.
 */
package sdk.usercenter;

import android.content.Context;

import app.sdk.common.util.AdRequestParams;

public final class UserSignatureTask implements Runnable{
    public final UserCenterManager manager;
    public final Context context;
    public final AdRequestParams params;
    public final UserCenterListener listener;

    public UserSignatureTask(UserCenterManager manager, Context context, AdRequestParams params, UserCenterListener listener) {
        this.manager = manager;
        this.context = context;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public final void run() {
        manager.userCenter.getUserSignature(context, params, listener);
    }
}
