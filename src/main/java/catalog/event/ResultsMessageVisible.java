/*
 * Sealed screen event allowing just two subclasses, each of which reports its count through
 * itemCount().
 */
package catalog.event;

public abstract sealed class ResultsMessageVisible implements ScreenEvent permits LowConfidenceMessageVisible, EmptyResultsMessageVisible {
    public abstract int itemCount();
}
