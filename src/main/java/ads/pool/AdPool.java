/*
 * Holds weighted ad placements and picks among them at random in proportion to their weights.
 * addPlacement records each AdApi with an AdSize whose count is its weight and adds that weight to
 * the pool's own range, which pickByWeight then uses to choose between whole pools. pickReadyAd
 * works on a copy of the map, keeps only ready placements and draws one by weight; the shared
 * config map carries the auto_load flag read by subclasses.
 */
package ads.pool;

import sdk.ads.core.AdApi;
import app.sdk.common.util.AdRequestParams;
import app.sdk.common.util.CollectionUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class AdPool<T> {
    public static final Random RANDOM = new Random();
    public Map<AdApi, AdSize> ads = new ConcurrentHashMap();
    public AdRequestParams config = new AdRequestParams();
    public final AdSize range = new AdSize();

    // Lays the pools' weights end to end and picks the one whose range holds a random point
    public static <T extends AdPool<?>> T pickByWeight(T... ads) {
        AtomicInteger total = new AtomicInteger();
        for (T ad : ads) {
            ad.range.startIndex = total.get();
            ad.range.endIndex = total.addAndGet(ad.range.count);
        }
        // Needs a positive total: with no pools or all counts zero, Random.nextInt throws
        // IllegalArgumentException. Example: counts 3 and 1 give ranges [0,3) and [3,4), so a draw
        // of 2 picks the first pool and 3 the second.
        int weight = RANDOM.nextInt(total.get());
        for (T c : ads) {
            if (weight >= c.range.startIndex && weight < c.range.endIndex) {
                return c;
            }
        }
        return ads.length <= 0 ? null : ads[new Random().nextInt(ads.length)];
    }

    public void addPlacement(AdApi adApi, int weight) {
        // Zero or negative weights leave the pool unchanged; re-adding the same AdApi replaces its
        // entry yet adds its weight to the pool total again.
        if (weight <= 0) {
            adApi.getPlacementId();
            return;
        }
        adApi.getPlacementId();
        AdSize range = new AdSize();
        range.count = weight;
        ads.put(adApi, range);
        this.range.count += weight;
    }

    public boolean isAnyReady() {
        Set<AdApi> keySet = new HashSet<>(ads.keySet());
        CollectionUtils.filter(keySet, AdApi::isReady);
        return keySet.size() > 0;
    }

    public void setAutoLoad(boolean autoLoad) {
        config.values.put("auto_load", autoLoad);
    }

    public void removeAll() {
        CollectionUtils.forEach(ads.keySet(), new BannerDestroyTask(this));
    }

    public AdApi pickReadyAd() {
        // Works on a copy so ready checks and removals never change the pool's own map.
        Map<AdApi, AdSize> tmp = new ConcurrentHashMap(ads);
        for (Iterator<AdApi> it = tmp.keySet().iterator(); it.hasNext(); ) {
            AdApi key = it.next();
            if (!key.isReady()) {
                it.remove();
                tmp.remove(key);
            }
        }
        if (tmp.size() <= 0) {
            return null;
        }
        AtomicInteger total = new AtomicInteger();
        CollectionUtils.forEach(tmp.values(), new SizeCounterTask(total));
        int weight = RANDOM.nextInt(total.get());
        for (Map.Entry<AdApi, AdSize> next : tmp.entrySet()) {
            AdSize size = next.getValue();
            if (weight >= size.startIndex && weight < size.endIndex) {
                return next.getKey();
            }
        }
        Object[] array = tmp.keySet().toArray();
        if (array != null && array.length > 0) {
            return (AdApi) array[new Random().nextInt(array.length)];
        }
        return null;
    }

    public boolean isAutoLoad() {
        return config.get("auto_load", false);
    }
}
