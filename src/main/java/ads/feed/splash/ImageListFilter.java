package ads.feed.splash;

import java.util.List;

import app.callback.ValueMapper;

/**
 * Expects a non-null list. Returns it when it holds at least one image, else null.
 */
public final class ImageListFilter implements ValueMapper {

    public static final ImageListFilter INSTANCE = new ImageListFilter();

    @Override
    public final Object apply(Object value) {
        final List<?> list = (List<?>) value;
        return list.isEmpty() ? null : list;
    }
}
