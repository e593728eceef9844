/*
 * Gives back element 0 of an MMAdImage list, or null for an empty list; the list must not be null,
 * since size() is called on it directly.
 */
package ads.feed.splash;

import com.xiaomi.ad.mediation.MMAdImage;

import java.util.List;

import app.callback.ValueMapper;

public final class FirstAdImageExtractor implements ValueMapper {

    public static final FirstAdImageExtractor INSTANCE = new FirstAdImageExtractor();

    @Override
    public final Object apply(Object value) {
        final List<MMAdImage> list = (List<MMAdImage>) value;
        return list.size() > 0 ? list.get(0) : null;
    }
}
