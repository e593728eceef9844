package app.sdk.common.util;

import java.util.ArrayList;
import java.util.Collection;

import app.callback.ResultCallback;
import sdk.ads.util.common.Callbacks;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    /**
     * Runs the action on a copy, so an action may change the collection it came from.
     */
    public static <T> void forEach(Collection<T> items, ResultCallback<? super T> action) {
        for (T item : new ArrayList<>(items)) {
            action.accept(item);
        }
    }

    /**
     * Keeps in place the items that the condition holds for and removes the others.
     */
    public static <T> void filter(Collection<T> items, Callbacks.Condition<? super T> condition) {
        items.removeIf(item -> !condition.test(item));
    }
}
