/*
 * Value mapper that converts a boxed number to Long by truncating it, so 2.9 becomes 2; any other
 * type, such as a string, maps to 0.
 */
package app.ad.core;

import app.callback.ValueMapper;

public class NumberToLongMapper implements ValueMapper {
    /**
     * The marker argument is ignored.
     */
    public NumberToLongMapper(EmptyConfigMarker emptyConfigMarker) {
    }

    @Override
    public Object apply(Object obj) {
        // Only Double, Float, Integer, Short and Long are recognised; a Byte or a BigDecimal also
        // yields 0.
        return obj instanceof Double ? Long.valueOf(((Double) obj).longValue()) : obj instanceof Float ? Long.valueOf(((Float) obj).longValue()) : obj instanceof Integer ? Long.valueOf(((Integer) obj).longValue()) : obj instanceof Short ? Long.valueOf(((Short) obj).longValue()) : obj instanceof Long ? Long.valueOf(((Long) obj).longValue()) : Long.valueOf(0L);
    }
}
