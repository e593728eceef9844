package sdk.ads.core;

/**
 * What the pools ask of every ad, the core ads and the network's platform ads alike.
 */
public interface AdApi {
    String getPlacementId();

    boolean isReady();

    void destroy();

    /**
     * Shows a loaded ad; banners and splashes show themselves once attached or loaded.
     */
    default void show() {
    }

    /**
     * Marks the config and build steps of an ad's builder.
     */
    interface LoadAdConf {
    }
}
