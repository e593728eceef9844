/*
 * Draws the URL of the MMAdImage given to accept into the ImageView fixed at construction, through
 * host.showImage; any other argument type throws ClassCastException.
 */
package ads.feed.splash;

import android.widget.ImageView;

import com.xiaomi.ad.mediation.MMAdImage;

import app.callback.ResultCallback;

// 负责显示图片到对应的 view 上.
public final class FeedImageLoadCallback implements ResultCallback {

    public final FeedSplashAd host;
    /**
     * Fixed per instance, so each target view needs its own callback.
     */
    public final ImageView view;

    @Override
    public final void accept(Object _image) {
        final MMAdImage image = (MMAdImage) _image;
        host.showImage(image.getUrl(), view);
    }

    public FeedImageLoadCallback(final FeedSplashAd host, final ImageView view) {
        this.host = host;
        this.view = view;
    }
}
