package sdk.usercenter;

/**
 * Hears whether the permissions the user center asked for were granted.
 */
public interface PermissionCallback {
    void onResult(boolean granted);
}
