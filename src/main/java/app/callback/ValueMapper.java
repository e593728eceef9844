/*
 * Maps one value to another; the banner mappers return null to mean no match.
 */
package app.callback;

@FunctionalInterface
public interface ValueMapper<T, R> {

    R apply(T t);
}
