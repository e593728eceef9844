package ads.feed.splash;

import android.content.Context;
import android.widget.ImageView;

import com.xiaomi.ad.mediation.MMAdImage;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads each carousel page's ad image through the host, so it follows the host's image rules.
 */
public final class BannerImageLoader extends ImageLoader {

    public final FeedSplashAd host;

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        host.showImage(((MMAdImage) path).getUrl(), imageView);
    }

    public BannerImageLoader(final FeedSplashAd host) {
        this.host = host;
    }
}
