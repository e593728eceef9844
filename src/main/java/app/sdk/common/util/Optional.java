package app.sdk.common.util;

import java.util.NoSuchElementException;

import app.callback.ValueMapper;
import app.callback.VoidCallback;

/**
 * Holds one value that may be absent; callers read and replace value directly.
 */
public class Optional<T> {
    public T value;

    public Optional() {
    }

    public static <T> Optional<T> of(T value) {
        Optional<T> holder = new Optional<>();
        holder.value = value;
        return holder;
    }

    /**
     * An absent value stays absent and the mapper is not called; a mapper may answer null.
     */
    public <R> Optional<R> map(ValueMapper<? super T, ? extends R> mapper) {
        return Optional.of(value == null ? null : mapper.apply(value));
    }

    /**
     * Runs the task only when the value is absent, and returns this holder either way.
     */
    public Optional<T> ifAbsent(VoidCallback task) {
        if (value == null) {
            task.execute();
        }
        return this;
    }

    public boolean isPresent() {
        return value != null;
    }

    public T get() {
        if (value == null) {
            throw new NoSuchElementException("no value present");
        }
        return value;
    }
}
