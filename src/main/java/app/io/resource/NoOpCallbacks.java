/*
 * A shared, stateless ResultCallbacks whose three methods do nothing, for callers that want no
 * notifications.
 */
package app.io.resource;

public final class NoOpCallbacks implements ResultCallbacks {
    public static final NoOpCallbacks INSTANCE = new NoOpCallbacks();

    @Override
    public final void onDone() {
    }

    @Override
    public final void onError(Throwable error) {
    }

    @Override
    public final void onStart() {
    }
}
