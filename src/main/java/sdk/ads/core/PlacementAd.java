package sdk.ads.core;

import app.sdk.common.util.AdRequestParams;

/**
 * A core ad for one placement that hands what the pools ask on to the platform ad that the
 * network's loader made for it.
 */
public abstract class PlacementAd<PlatformAd extends AdApi> implements AdApi {
    /**
     * Set by the subclass's constructor, from AdManager.getAdLoader(activity).
     */
    public PlatformAd platformAd;

    /**
     * The request that names the placement.
     */
    public static AdRequestParams requestFor(String placementId) {
        AdRequestParams params = new AdRequestParams();
        params.values.put("ad_placement_id", placementId);
        return params;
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
}
