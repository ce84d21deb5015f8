/*
 * Notifications for the start, completion and error of an operation.
 */
package app.io.resource;

public interface ResultCallbacks {
    void onDone();

    void onError(Throwable error);

    void onStart();
}
