/*
 * Drops an image when the stored ad's pattern type is 2, the icon pattern in FeedAdBinder, and
 * passes it through for every other pattern type.
 */
package ads.feed.splash;

import com.xiaomi.ad.mediation.MMAdImage;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import app.callback.ValueMapper;

public final class NonPatternFilter implements ValueMapper {

    public final MMFeedAd feedAd;

    @Override
    public final Object apply(Object _image) {
        final MMAdImage image = (MMAdImage) _image;
        return feedAd.getPatternType() == 2 ? null : image;
    }

    public NonPatternFilter(final MMFeedAd feedAd) {
        this.feedAd = feedAd;
    }
}
