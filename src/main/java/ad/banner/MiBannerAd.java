/*
 * Wraps a Xiaomi mediation banner in the app's banner container and relays SDK events to the app
 * listener. setupBannerView builds a fresh SDK banner, listener and config. MiBannerListener's
 * load callback stores the first returned banner and sets loaded, and onAdShow clears loaded
 * again. When the container attaches to a window while ready, the stored banner is shown and its
 * parent is pinned to the bottom at 250 px. The listener keeps showing in step with show and
 * dismiss, and a click triggers a dismissal, a full re-setup and then the click report, in that
 * order.
 */
package ad.banner;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.leyun.xiaomiAdapter.ad.MiAdLoader;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import sdk.ads.core.AdApi;
import sdk.ads.core.BannerAd;
import app.ad.api.BannerAdApi;
import ads.builder.BannerBuilder;
import app.ad.core.AdError;
import app.ad.core.AdEvent;
import app.ad.core.AdManager;
import app.sdk.ad.listener.AdListener;
import app.sdk.ad.listener.BannerListenerBase;
import ads.pool.BannerView;
import app.sdk.common.util.AdRequestParams;
import app.sdk.common.util.Optional;
import ad.image.BaseImageAd;

import java.util.List;

/**
 * Xiaomi banner ad shown inside a {@link BannerAd} container.
 */
public class MiBannerAd extends BaseImageAd<BannerAd, BannerBuilder, MMAdBanner, MiBannerAd.MiBannerListener> implements BannerAdApi {
    /**
     * Set true in onAdShow and false in onAdDismissed, which a click also runs.
     */
    public boolean showing = false;
    /**
     * Filled by onBannerAdLoaded with the first banner of a non-empty result; the attach handler
     * shows it and destroy releases it.
     */
    public final Optional<MMBannerAd> bannerAdHolder;

    public MiBannerAd(Activity activity, AdRequestParams params, BannerAd bannerAd) {
        super(activity, params, bannerAd, new BannerBuilder());
        bannerAdHolder = new Optional<>();
        // Showing is tied to attachment: a banner that loads while the container is off screen is
        // shown on its next attach, and an attach while isReady is false does nothing.
        bannerAd.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (isReady()) {
                    Object bannerAdValue = bannerAdHolder.value;
                    if (bannerAdValue != null) {
                        ((MMBannerAd) bannerAdValue).show(listenerHolder.get());
                    }
                    // Pin the parent to the bottom with a fixed banner height.
                    Object layoutParamsValue = Optional.of(bannerContainer.getParent())
                            .map(ViewGroupParentMapper.INSTANCE)
                            .map(LayoutParamsProvider.INSTANCE)
                            .map(FrameLayoutParamsMapper.INSTANCE).value;
                    // Example: a parent with no params gets new FrameLayout params of MATCH_PARENT
                    // by 250 and keeps them, while a parent whose existing params are not
                    // FrameLayout params maps to null and is left unchanged; a container without a
                    // ViewGroup parent also ends at null.
                    if (layoutParamsValue != null) {
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layoutParamsValue;
                        // These fields change the params object the parent may already hold, and
                        // the setLayoutParams call after them makes the parent lay itself out
                        // again with the new height and gravity.
                        layoutParams.height = 250;
                        layoutParams.gravity = Gravity.BOTTOM;
                        ((ViewGroup) bannerContainer.getParent()).setLayoutParams(layoutParams);
                    }
                }
            }

            // Detachment is ignored; only destroy releases the SDK banner and the container's
            // children.
            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /**
     * Ready means a banner is stored and loaded is still set. After the SDK reports a show,
     * onAdShow clears loaded, so isReady stays false until the next successful load.
     */
    @Override
    public boolean isReady() {
        return bannerAdHolder.isPresent() && this.loaded;
    }

    /**
     * Releases the SDK banner if one was loaded and empties the container. It then asks the
     * parent, when there is one, to lay out again so it re-measures without the banner views.
     */
    @Override
    public void destroy() {
        Object bannerAdValue = bannerAdHolder.value;
        if (bannerAdValue != null) {
            ((MMBannerAd) bannerAdValue).destroy();
        }
        bannerContainer.removeAllViews();
        if (bannerContainer.getParent() != null) {
            bannerContainer.getParent().requestLayout();
        }
    }

    /**
     * Clears the container and creates a new Xiaomi banner request, listener and config.
     */
    public final void setupBannerView() {
        bannerContainer.removeAllViews();
        // Only a ViewGroup parent can drop the container; any other parent, or none, leaves
        // parentValue null and skips the removal.
        Object parentValue = Optional.of(bannerContainer.getParent())
                .map(ParentViewGroupMapper.INSTANCE).value;
        BannerRemoveViewCallback removeViewCallback = new BannerRemoveViewCallback(this);
        if (parentValue != null) {
            removeViewCallback.accept(parentValue);
        }
        // The attach handler passes listenerHolder's value to the SDK banner's show, and
        // onAdClicked dismisses through it, so from here on both use this new listener.
        listenerHolder.value = new MiBannerListener(this);
        miAdHolder.value = new MMAdBanner(activity, getPlacementId());
        // onCreate runs on the new SDK banner at once; this method makes no load request itself.
        miAdHolder.get().onCreate();
        miAdConfig = new MMAdConfig();
        // The creative image is requested at 640 by 320, a 2:1 shape, while the view slot is 600
        // by 90, about 6.7:1.
        int configWidth = 640;
        int configHeight = 320;
        miAdConfig.supportDeeplink = true;
        miAdConfig.imageWidth = configWidth;
        miAdConfig.imageHeight = configHeight;
        miAdConfig.viewWidth = 600;
        miAdConfig.viewHeight = 90;
        // The config carries the container and activity the SDK renders into. It is stored in the
        // miAdConfig field inherited from BaseImageAd and replaced on each setup.
        miAdConfig.setBannerContainer(bannerContainer);
        miAdConfig.setBannerActivity(activity);
    }

    @Override
    public String getPlacementId() {
        // Read from the request params on each call, so each new MMAdBanner uses the current
        // value.
        return params.getString("ad_placement_id", "");
    }

    /**
     * Receives both load results and display actions from the SDK and forwards them to the app
     * listener in bannerListener, passing the owner's container as the ad. Every handler except
     * onAdRenderFail also logs an AdEvent.
     */
    public static class MiBannerListener extends BannerListenerBase<MiBannerAd, AdListener> implements MMAdBanner.BannerAdListener, MMBannerAd.AdBannerActionListener {
        public MiBannerListener(MiBannerAd miBannerAd) {
            super(miBannerAd, miBannerAd.builder.listenerHolder);
        }

        // MMAdBanner.BannerAdListener methods.
        @Override
        public void onBannerAdLoaded(final List<MMBannerAd> bannerAds) {
            // loaded is set even when the list is null or empty; isReady still needs a stored
            // banner, and the success event is logged in either case.
            ownerRef.get().loaded = true;
            if (bannerAds != null && bannerAds.size() > 0) {
                // Only the first banner is kept; any others in the list are ignored.
                ownerRef.get().bannerAdHolder.value = bannerAds.get(0);
                Object listenerValue = bannerListener.value;
                if (listenerValue != null) {
                    AdApi ad = ownerRef.get().bannerContainer;
                    ((BannerView) listenerValue).onAdLoaded(ad);
                }
            }
            AdManager.logAdEvent(AdEvent.load_ad_success, ownerRef.get(), ownerRef.get().miAdHolder);
        }

        @Override
        public void onBannerAdLoadError(MMAdError mmAdError) {
            // The error is built and handed to the app listener only when one exists. The failure
            // is logged either way.
            Object listenerValue = bannerListener.value;
            if (listenerValue != null) {
                AdError error = MiAdLoader.buildXiaomiAdapterError(mmAdError.errorCode, mmAdError.errorMessage);
                AdApi ad = ownerRef.get().bannerContainer;
                ((BannerView) listenerValue).onAdShowFailed(ad, error);
            }
            AdManager.logAdEvent(AdEvent.load_ad_failed, ownerRef.get(), ownerRef.get().miAdHolder);
        }

        // MMBannerAd.AdBannerActionListener methods.
        @Override
        public void onAdShow() {
            // Clearing loaded ends readiness, so a later attach does not show the same banner
            // again before a new load.
            ownerRef.get().loaded = false;
            ownerRef.get().showing = true;
            AdManager.logAdEvent(AdEvent.show_ad, ownerRef.get(), ownerRef.get().miAdHolder);
        }

        @Override
        public void onAdRenderFail(int errorCode, String errorMessage) {
            // The callback object is built even when no app listener is set, but it runs only when
            // one is; no event is logged for render failures.
            BannerRenderErrorCallback errorCallback = new BannerRenderErrorCallback(this, errorCode, errorMessage);
            Object listenerValue = bannerListener.value;
            if (listenerValue != null) {
                errorCallback.accept(listenerValue);
            }
        }

        @Override
        public void onAdDismissed() {
            // showing is cleared first, so it is already false when the app listener hears of the
            // dismissal.
            ownerRef.get().showing = false;
            Object listenerValue = bannerListener.value;
            if (listenerValue != null) {
                AdApi ad = ownerRef.get().bannerContainer;
                ((BannerView) listenerValue).onAdDismissed(ad);
            }
            AdManager.logAdEvent(AdEvent.close_ad, ownerRef.get(), ownerRef.get().miAdHolder);
        }

        @Override
        public void onAdClicked() {
            MiBannerAd owner = ownerRef.get();
            Object currentListener = owner.listenerHolder.value;
            // Dismissing through the current listener clears showing, tells the app listener the
            // ad was dismissed and logs close_ad, all before the click is reported.
            if (currentListener != null) {
                BannerDismissCallback.INSTANCE.accept(currentListener);
            }
            // A click replaces the banner with a fresh request.
            owner.setupBannerView();
            // This listener still reaches the same owner through ownerRef after re-setup. For one
            // click the app listener therefore sees onAdDismissed and then onAdClicked, and
            // close_ad is logged before click_ad.
            BannerRendererCallback clickCallback = new BannerRendererCallback(this);
            Object listenerValue = bannerListener.value;
            if (listenerValue != null) {
                clickCallback.accept(listenerValue);
            }
            AdManager.logAdEvent(AdEvent.click_ad, ownerRef.get(), ownerRef.get().miAdHolder);
        }


    }
}
