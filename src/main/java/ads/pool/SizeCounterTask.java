/*
 * Assigns consecutive ranges from the shared counter: each AdSize gets start = current total and
 * end = total + count, so with the counter at 0, counts 2 then 3 give 0 to 2 and then 2 to 5.
 */
package ads.pool;

import sdk.ads.util.common.Callbacks;

import java.util.concurrent.atomic.AtomicInteger;

public final class SizeCounterTask implements Callbacks.Action {
    public final AtomicInteger counter;

    public SizeCounterTask(AtomicInteger counter) {
        this.counter = counter;
    }

    @Override
    public final void accept(Object o) {
        AdSize adSize = (AdSize) o;
        adSize.startIndex = counter.get();
        adSize.endIndex = counter.addAndGet(adSize.count);
    }
}
