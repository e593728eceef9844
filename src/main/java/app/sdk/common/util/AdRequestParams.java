/*
 * Looks up named request values; a missing key, or one mapped to null, answers the default
 * instead.
 */
package app.sdk.common.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Named request values, such as ad_placement_id or auto_load.
 */
public class AdRequestParams {
    public final Map<String, Object> values = new HashMap<>();

    public String getString(String key, String def) {
        Object value = values.get(key);
        return value == null ? def : value.toString();
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key, T def) {
        Object value = values.get(key);
        // The cast is unchecked, so a value of the wrong type fails only where the caller uses the
        // result.
        return value == null ? def : (T) value;
    }
}
