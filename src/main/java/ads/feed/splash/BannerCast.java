package ads.feed.splash;

import com.youth.banner.Banner;

import app.callback.ValueMapper;

/**
 * Returns the value as a Banner, or null for any other type or null.
 */
public final class BannerCast implements ValueMapper {

    public static final BannerCast INSTANCE = new BannerCast();

    @Override
    public final Object apply(Object v) {
        return v instanceof Banner ? v : null;
    }
}
