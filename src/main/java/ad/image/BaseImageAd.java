/*
 * Holds the SDK config and loads ad images into ImageViews with Glide. displayImage picks a path
 * by the view's current drawable: a view with no drawable goes to a LoadImageTask, which loads
 * with or without options, and a view with one goes to ImageLoadCallback, which reloads or
 * restarts a GIF. recycleImage releases a GIF drawable and clears the view's background.
 */
package ad.image;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.xiaomi.ad.mediation.MMAdConfig;

import app.sdk.ad.ActivityHolder;
import sdk.ads.core.AdApi;
import app.sdk.common.util.AdRequestParams;
import app.sdk.common.util.Optional;

/**
 * Base for Xiaomi ads that show images in an {@link ImageView} through Glide.
 */
public abstract class BaseImageAd<LeyunAd extends AdApi, LeyunLoadAdConf extends AdApi.LoadAdConf, MiAd, MiAdListener> extends ActivityHolder<LeyunAd, LeyunLoadAdConf, MiAd, MiAdListener> {
    /**
     * Null until a subclass builds it; MiBannerAd replaces it in each setupBannerView.
     */
    public MMAdConfig miAdConfig;

    public BaseImageAd(Activity activity, AdRequestParams params, LeyunAd ad, LeyunLoadAdConf adBuilder) {
        super(activity, params, ad, adBuilder);
    }

    /**
     * Only a GIF drawable is recycled; other drawables stay in place. The background is cleared
     * only when the view has a drawable.
     */
    public void recycleImage(ImageView imageView) {
        Object value = Optional.of(imageView.getDrawable()).value;
        if (value != null) {
            Drawable drawable = (Drawable) value;
            if (drawable instanceof GifDrawable) {
                ((GifDrawable) drawable).recycle();
            }

            imageView.setBackground(null);
        }
    }

    public <T> void showImage(T imgRef, ImageView imageView) {
        // Example: loadMode true with null options means an existing drawable is replaced by a
        // plain Glide load, and a missing one is loaded by the fallback task, also without
        // options.
        displayImage(imgRef, imageView, true, null);
    }

    public <T> void displayImage(T imgRef, ImageView imageView, boolean loadMode, RequestOptions options) {
        // The instanceof test is false for a null view, so a null view is skipped, and a destroyed
        // activity skips all loading.
        if (!activity.isDestroyed() && imageView instanceof ImageView) {
            // Without a current drawable the image is loaded; with one, it is reloaded or a GIF is restarted.
            final Optional holder = Optional.of(imageView.getDrawable()).ifAbsent(new LoadImageTask(this, options, imgRef, imageView));
            ImageLoadCallback target = new ImageLoadCallback(this, loadMode, options, imgRef, imageView);
            if (holder.value != null) {
                target.accept(holder.value);
            }
        }
    }
}
