/*
 * Serves as both the configuration and build step for native ads, holding a listener in
 * listenerHolder plus optional layout parameters; each setter returns this, so calls chain in any
 * order and build hands back the same object.
 */
package ads.builder;

import android.widget.FrameLayout;

import sdk.ads.core.AdConfigBase;
import sdk.ads.core.listener.NativeAdListener;
import app.sdk.common.util.Optional;

public class NativeAdBuilder implements AdConfigBase.ConfigStep, AdConfigBase.BuildStep {

    public final Optional<NativeAdListener> listenerHolder = new Optional<>();
    /**
     * Stays null until setLayoutParams is called; a later call replaces the earlier value.
     */
    public FrameLayout.LayoutParams layoutParams;

    @Override
    public AdConfigBase.ConfigStep setListener(NativeAdListener listener) {
        listenerHolder.value = listener;
        return this;
    }

    @Override
    public AdConfigBase.ConfigStep setLayoutParams(FrameLayout.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
        return this;
    }

    @Override
    public AdConfigBase.ConfigStep setIndex(int index) {
        return this;
    }

    @Override
    public AdConfigBase.BuildStep build() {
        return this;
    }
}
