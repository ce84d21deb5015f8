/*
 * Page event with no fields, normally used through the shared INSTANCE. Any two instances compare
 * equal, so the hash is one fixed constant and toString returns the bare class name.
 */
package catalog.event;

public final class RetryLoadingClickEvent implements PageEvent {
    public static final RetryLoadingClickEvent INSTANCE = new RetryLoadingClickEvent();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof RetryLoadingClickEvent;
    }

    @Override
    public final int hashCode() {
        return 1908166665;
    }

    @Override
    public final String toString() {
        return "RetryLoadingClickEvent";
    }
}
