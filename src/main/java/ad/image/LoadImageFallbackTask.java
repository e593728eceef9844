/*
 * Loads the model into the ImageView through Glide, bound to the ad's activity and with no request
 * options. LoadImageTask hands it over for the case where options are null.
 */
package ad.image;

import android.widget.ImageView;

import app.callback.VoidCallback;

import com.bumptech.glide.Glide;

public final class LoadImageFallbackTask implements VoidCallback {
    public final BaseImageAd adLoader;
    public final Object model;
    public final ImageView imageView;

    public LoadImageFallbackTask(BaseImageAd adLoader, Object model, ImageView imageView) {
        this.adLoader = adLoader;
        this.model = model;
        this.imageView = imageView;
    }

    @Override
    public final void execute() {
        Glide.with(adLoader.activity).load(model).into(imageView);
    }
}
