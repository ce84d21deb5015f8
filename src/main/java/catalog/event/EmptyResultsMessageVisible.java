/*
 * Results-message event for the case with no items. Its count is fixed at 0, so any two instances
 * are equal and share one hash and one text form.
 */
package catalog.event;

public final class EmptyResultsMessageVisible extends ResultsMessageVisible {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmptyResultsMessageVisible)) {
            return false;
        }
        ((EmptyResultsMessageVisible) other).getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode(0) is 0, which matches the fixed count.
        return Integer.hashCode(0);
    }

    @Override
    public final int itemCount() {
        return 0;
    }

    @Override
    public final String toString() {
        return "EmptyResultsMessageVisible(itemCount=0)";
    }
}
