/*
 * Tests that UserCenterManager.init builds the user center named by the manifest meta-data key
 * ly_user_center_class_name only once, and passes it params that carry the login secret. Requests
 * reach the user center only when the main looper runs, and they come back in the order they were
 * made. A class name that cannot be loaded still leaves a manager, but with no user center.
 */
package sdk.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.leyun.usercenter.StandInUserCenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.sdk.common.util.AdRequestParams;

@RunWith(RobolectricTestRunner.class)
public class UserCenterManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Each listener call adds one string, so the list records both the results and their order.
     */
    private final List<String> answers = new ArrayList<>();
    private final UserCenterListener listener = new UserCenterListener() {
        @Override
        public void onSuccess(AdRequestParams result) {
            // A missing secret shows as "-", so "u1/-" means a result that has a user but no
            // signature.
            answers.add(result.getString("user_id", "") + "/" + result.getString("secret", "-"));
        }

        @Override
        public void onFailure(int code, String message) {
            answers.add("failed " + code);
        }
    };

    @Before
    public void reset() {
        // The manager is a static singleton, so clearing it lets each test's init build it again.
        UserCenterManager.instance = null;
    }

    @Test
    public void initMakesTheNamedUserCenterOnceAndRequestsReachIt() {
        UserCenterManager.init(app);
        UserCenterManager manager = UserCenterManager.instance;
        UserCenterManager.init(app);
        assertEquals(manager, UserCenterManager.instance);
        // The user center was started with params holding the same oppoLoginSecret as the bundled
        // config's platform settings.
        assertEquals("login-secret", ((StandInUserCenter) manager.userCenter).initParams.getString("oppoLoginSecret", ""));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdRequestParams user = new AdRequestParams();
        user.values.put("user_id", "u1");
        manager.login(activity, user, listener);
        manager.getUserInfo(activity, new AdRequestParams(), listener);
        manager.getUserSignature(activity, user, listener);
        assertEquals(0, answers.size());
        shadowOf(Looper.getMainLooper()).idle();
        // login gives u1, getUserInfo with no user_id fails with ERROR_NO_USER, and
        // getUserSignature adds the secret from init.
        assertEquals(List.of("u1/-", "failed " + StandInUserCenter.ERROR_NO_USER, "u1/login-secret"), answers);
    }

    @Test
    public void aWrongClassNameLeavesNoUserCenter() {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("ly_user_center_class_name", "no.such.UserCenter");
        UserCenterManager.init(app);
        // The manager is made even when the named class cannot be loaded.
        assertNotNull(UserCenterManager.instance);
        assertNull(UserCenterManager.instance.userCenter);
    }
}
