package sdk.ads.core;

/**
 * A platform native ad, driven by its AdConfigBase: loaded, shown and dismissed on demand.
 */
public interface AdBaseInfo extends AdApi {
    void load();

    void dismiss();

    boolean isShow();
}
