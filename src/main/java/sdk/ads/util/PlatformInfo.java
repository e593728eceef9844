package sdk.ads.util;

public final class PlatformInfo {
    private PlatformInfo() {
    }

    /**
     * The ad network this adapter serves.
     */
    public static String current() {
        return "xiaomi";
    }
}
