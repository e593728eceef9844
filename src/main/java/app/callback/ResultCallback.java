/*
 * Single-method callback that receives one value; the implementations here use it raw and cast.
 */
package app.callback;

@FunctionalInterface
public interface ResultCallback<T> {
    void accept(T t);
}
