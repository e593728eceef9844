package ads.feed.splash;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.xiaomi.ad.mediation.MMAdImage;

/**
 * Waits for the parent's first layout with a size, then makes the icon a square as tall as the
 * parent and loads the image into it, once.
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {

    public final FeedSplashAd host;
    public final ImageView imageView;
    public final ViewGroup parent;
    public final MMAdImage image;

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        final int side = parent.getHeight();
        if (side <= 0) {
            return;
        }
        parent.removeOnLayoutChangeListener(this);
        final ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        lp.width = side;
        lp.height = side;
        imageView.setLayoutParams(lp);
        imageView.setVisibility(View.VISIBLE);
        host.showImage(image.getUrl(), imageView);
    }

    public LayoutChangeListener(final FeedSplashAd host, final ImageView imageView, final ViewGroup parent, final MMAdImage image) {
        this.host = host;
        this.imageView = imageView;
        this.parent = parent;
        this.image = image;
    }
}
