/*
 * Handles an ImageView that already shows a drawable, which is the value passed to accept. With
 * applyOptions set it starts a new Glide load of the model: with the options when they are
 * non-null, without them otherwise. With applyOptions clear it only restarts a stopped GIF.
 */
package ad.image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.sdk.common.util.Optional;
import app.callback.ResultCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;

import java.util.Objects;

public final class ImageLoadCallback implements ResultCallback {
    public final BaseImageAd adLoader;
    public final boolean applyOptions;
    public final RequestOptions options;
    public final Object model;
    public final ImageView imageView;

    public ImageLoadCallback(BaseImageAd adLoader, boolean applyOptions, RequestOptions options, Object model, ImageView imageView) {
        this.adLoader = adLoader;
        this.applyOptions = applyOptions;
        this.options = options;
        this.model = model;
        this.imageView = imageView;
    }

    @Override
    public final void accept(Object value) {
        // A value that is not a Drawable throws here.
        Drawable d = (Drawable) value;
        // A null adLoader throws here, before any branch, even on the GIF path that never uses it.
        Objects.requireNonNull(adLoader);
        boolean matched = applyOptions;
        boolean absent = false;
        // Exactly one of the two loads runs, because matched and absent test opposite outcomes of
        // the same options value.
        if (matched) {
            Optional option = Optional.of(options);
            if (option.value != null) {
                matched = true;
            } else {
                matched = false;
            }

            if (matched) {
                Glide.with(adLoader.activity).load(model).apply(options).into(imageView);
            }

            if (option.value == null) {
                absent = true;
            }

            if (absent) {
                Glide.with(adLoader.activity).load(model).into(imageView);
            }

        } else {
            // Example: with applyOptions false, a stopped GifDrawable is started, while a running
            // GIF or a bitmap drawable leaves the view as it is.
            if (d instanceof GifDrawable) {
                matched = true;
            } else {
                matched = false;
            }

            if (matched) {
                GifDrawable gifDrawable = (GifDrawable) d;
                if (!gifDrawable.isRunning()) {
                    gifDrawable.start();
                }
            }
        }
    }
}
