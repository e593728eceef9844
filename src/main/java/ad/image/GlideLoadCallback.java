/*
 * Starts a Glide load of the stored model into the stored ImageView with the stored options,
 * ignoring the value given to accept. Glide is bound to the ad's activity, so the request follows
 * that activity's lifecycle.
 */
package ad.image;

import android.widget.ImageView;

import app.callback.ResultCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public final class GlideLoadCallback implements ResultCallback {
    public final BaseImageAd adLoader;
    public final Object model;
    public final RequestOptions options;
    public final ImageView imageView;

    public GlideLoadCallback(BaseImageAd adLoader, Object model, RequestOptions options, ImageView imageView) {
        this.adLoader = adLoader;
        this.model = model;
        this.options = options;
        this.imageView = imageView;
    }

    @Override
    public final void accept(Object value) {
        Glide.with(adLoader.activity).load(model).apply(options).into(imageView);
    }
}
