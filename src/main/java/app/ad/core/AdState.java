/*
 * Holds one thread-safe loaded flag that starts as false.
 */
package app.ad.core;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdState {
    public AtomicBoolean loaded = new AtomicBoolean(false);
}
