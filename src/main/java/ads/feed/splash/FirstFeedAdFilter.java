/*
 * Picks the first feed ad from a loaded list; a null or empty list yields null instead of
 * throwing, so callers only check for null.
 */
package ads.feed.splash;

import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import java.util.List;

import app.callback.ValueMapper;

public final class FirstFeedAdFilter implements ValueMapper {

    public static final FirstFeedAdFilter INSTANCE = new FirstFeedAdFilter();

    @Override
    public final Object apply(Object value) {
        final List<MMFeedAd> list = (List<MMFeedAd>) value;
        return list == null || list.size() <= 0 ? null : list.get(0);
    }
}
