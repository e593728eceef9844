package ui.base;

import android.content.Context;

import java.lang.ref.WeakReference;

public abstract class ContextHolder {
    /**
     * Base for helpers that are constructed with an Android Context.
     */
    public ContextHolder(Context context) {
        WeakReference<Context> contextRef = new WeakReference<>(context);
    }
}
