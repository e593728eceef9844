/*
 * The banner is itself a RelativeLayout, so the core ad is also the view that the platform banner
 * draws into. Each AdApi call is handed to the platform ad made in the constructor.
 */
package sdk.ads.core;

import android.app.Activity;
import android.widget.RelativeLayout;

import app.ad.api.BannerAdApi;
import app.ad.core.AdManager;
import sdk.ads.core.listener.BannerAdListener;

/**
 * A banner for one placement; the view that a BannerView puts into its container.
 */
public class BannerAd extends RelativeLayout implements AdApi {
    public final BannerAdApi platformAd;

    public BannerAd(Activity activity, String placementId) {
        super(activity);
        // This view is passed to the loader as its container, so super must have built the view
        // before the platform ad is made.
        platformAd = AdManager.getAdLoader(activity).createBannerAdApi(activity, placementId, this);
    }

    @Override
    public String getPlacementId() {
        return platformAd.getPlacementId();
    }

    @Override
    public boolean isReady() {
        return platformAd.isReady();
    }

    @Override
    public void destroy() {
        platformAd.destroy();
    }

    public interface ConfigStep extends LoadAdConf {
        ConfigStep setListener(BannerAdListener listener);

        BuildStep build();
    }

    public interface BuildStep extends LoadAdConf {
    }
}
