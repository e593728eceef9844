package sdk.ads.core.listener;

/**
 * The activity that hosts a splash; told once the splash is over, shown or failed.
 */
public interface SplashActivityRef {
    void onSplashEnd();
}
