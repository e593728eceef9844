/*
 * Ad lifecycle events, each paired with the camelCase name held in eventName.
 */
package app.ad.core;

public enum AdEvent {
    load_ad_failed("adLoadFailed"),
    load_ad_success("adLoaded"),
    show_ad("showAd"),
    click_ad("clickAd"),
    close_ad("closeAd");
    
    public String eventName;

    AdEvent(String eventName) {
        this.eventName = eventName;
    }
}
