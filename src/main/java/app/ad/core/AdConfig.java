/*
 * Gson-mapped ad configuration: JSON keys map onto two free-form maps, for control and platform
 * settings, and onto one list of placement items per ad format. Each item carries an alias used
 * for lookup, an id and a weight. The single-item getters pass their list to AdManager.findAdItem,
 * which prefers an exact alias, then an item with alias baseAd, then an empty item. Every field
 * starts as an empty map or list, so a JSON file that leaves a key out still gives empty
 * collections.
 */
package app.ad.core;

import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.List;

public class AdConfig {
    /**
     * Holds raw control values; IntervalConfigReader reads the interval keys from this map.
     */
    @SerializedName("adControl")
    private LinkedTreeMap<String, Object> adControl = new LinkedTreeMap<>();
    @SerializedName("platformConf")
    private LinkedTreeMap<String, Object> platformConf = new LinkedTreeMap<>();
    @SerializedName("splashAd")
    private List<SplashItem> splashAds = new ArrayList<>();
    @SerializedName("bannerAd")
    private List<BannerItem> bannerAds = new ArrayList<>();
    @SerializedName("nativeAd")
    private List<NativeItem> nativeAds = new ArrayList<>();
    @SerializedName("interstitialAd")
    private List<InterstitialItem> interstitialAds = new ArrayList<>();
    @SerializedName("rewardVideoAd")
    private List<RewardVideoItem> rewardVideoAds = new ArrayList<>();

    /**
     * Gson sets the fields after field initializers run, so weight stays 1 when the JSON leaves it
     * out.
     */
    public static class AdItem {
        @SerializedName("alias")
        private String alias;
        @SerializedName("id")
        private String id;
        @SerializedName("weight")
        private int weight = 1;

        public AdItem() {
        }

        /**
         * findAdItem uses this constructor to build its empty fallback item.
         */
        public AdItem(String alias, String id, int weight) {
            this.alias = alias;
            this.id = id;
            this.weight = weight;
        }

        public String getAlias() {
            return this.alias;
        }

        public String getId() {
            return this.id;
        }

        public int getWeight() {
            return this.weight;
        }
    }

    /**
     * The format subclasses add nothing; they only give each list its own element type for Gson.
     */
    public static class BannerItem extends AdItem {
    }

    public static class InterstitialItem extends AdItem {
    }

    public static class NativeItem extends AdItem {
    }

    public static class RewardVideoItem extends AdItem {
    }

    public static class SplashItem extends AdItem {
    }

    public LinkedTreeMap<String, Object> getAdControl() {
        return this.adControl;
    }

    public List<BannerItem> getBannerAds() {
        return this.bannerAds;
    }

    /**
     * Returns a matching item, else the baseAd item, else an empty item; it does not return null
     * for a list that is present.
     */
    public InterstitialItem getInterstitialAd(String placementId) {
        return AdManager.findAdItem(this.interstitialAds, placementId);
    }

    public List<InterstitialItem> getInterstitialAds() {
        return this.interstitialAds;
    }

    public NativeItem getNativeAd(String placementId) {
        return AdManager.findAdItem(this.nativeAds, placementId);
    }

    public List<NativeItem> getNativeAds() {
        return this.nativeAds;
    }

    public LinkedTreeMap<String, Object> getPlatformConf() {
        return this.platformConf;
    }

    public List<RewardVideoItem> getRewardVideoAds() {
        return this.rewardVideoAds;
    }

    public SplashItem getSplashAd(String placementId) {
        return AdManager.findAdItem(this.splashAds, placementId);
    }
}
