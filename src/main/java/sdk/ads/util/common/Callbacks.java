package sdk.ads.util.common;

import app.callback.ResultCallback;

public final class Callbacks {
    private Callbacks() {
    }

    /**
     * A task run on each item of a collection.
     */
    public interface Action extends ResultCallback<Object> {
    }

    /**
     * A test on one item; CollectionUtils.filter keeps the items it holds for.
     */
    public interface Condition<T> {
        boolean test(T t);
    }
}
