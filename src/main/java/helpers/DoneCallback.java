/*
 * A single onDone call, made when a save has finished.
 */
package helpers;

/** Told when stored work is done. */
public interface DoneCallback {
    void onDone();
}
