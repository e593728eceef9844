/*
 * Abstract base whose constructor accepts a Context but keeps nothing from it.
 */
package ui.base;

import android.content.Context;

public abstract class ContextHolder {
    public ContextHolder(Context context) {
    }
}
