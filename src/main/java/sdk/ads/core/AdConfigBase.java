package sdk.ads.core;

import android.app.Activity;
import android.widget.FrameLayout;

import app.ad.api.NativeAdApi;
import app.ad.core.AdManager;
import app.sdk.ad.ActivityHolder;
import sdk.ads.core.listener.NativeAdListener;

/**
 * A native ad for one placement; its builder carries the listener and layout params that the
 * platform ad uses to load and draw it.
 */
public class AdConfigBase extends PlacementAd<NativeAdApi> {
    public AdConfigBase(Activity activity, String placementId) {
        platformAd = AdManager.getAdLoader(activity).createNativeAdApi(activity, requestFor(placementId), this);
    }

    /**
     * The platform ad's own builder, so what is set here is what the next load and show use.
     */
    public ConfigStep config() {
        return (ConfigStep) ((ActivityHolder<?, ?, ?, ?>) platformAd).builder;
    }

    public ConfigStep newBuilder() {
        return config();
    }

    /**
     * The build step is the platform ad's builder, which it already holds.
     */
    public void load(BuildStep buildStep) {
        platformAd.load();
    }

    @Override
    public void show() {
        platformAd.show();
    }

    public void dismiss() {
        platformAd.dismiss();
    }

    public boolean isShow() {
        return platformAd.isShow();
    }

    public interface ConfigStep extends LoadAdConf {
        ConfigStep setListener(NativeAdListener listener);

        ConfigStep setLayoutParams(FrameLayout.LayoutParams layoutParams);

        ConfigStep setIndex(int index);

        BuildStep build();
    }

    public interface BuildStep extends LoadAdConf {
    }
}
