/*
 * Action with no argument, run through execute; used here for deferred image-load steps.
 */
package app.callback;

@FunctionalInterface
public interface VoidCallback {
    void execute();
}
