/*
 * Handles an ImageView that has no drawable yet. It loads the model through GlideLoadCallback with
 * the request options when they are non-null, and through LoadImageFallbackTask without options
 * otherwise.
 */
package ad.image;

import android.widget.ImageView;

import app.sdk.common.util.Optional;
import app.callback.VoidCallback;

import com.bumptech.glide.request.RequestOptions;

import java.util.Objects;

public final class LoadImageTask implements VoidCallback {
    public final BaseImageAd adLoader;
    public final RequestOptions options;
    public final Object model;
    public final ImageView imageView;

    public LoadImageTask(BaseImageAd adLoader, RequestOptions options, Object model, ImageView imageView) {
        this.adLoader = adLoader;
        this.options = options;
        this.model = model;
        this.imageView = imageView;
    }

    @Override
    public final void execute() {
        // A null adLoader throws before any load starts.
        Objects.requireNonNull(adLoader);
        Optional option = Optional.of(options);
        GlideLoadCallback onSuccess = new GlideLoadCallback(adLoader, model, options, imageView);
        if (option.value != null) {
            onSuccess.accept(option.value);
        }

        // ifAbsent gets the fallback for the null-options case; when options are present, the load
        // has already started above.
        option.ifAbsent(new LoadImageFallbackTask(adLoader, model, imageView));
    }
}
