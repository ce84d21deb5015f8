/*
 * Results-message event that carries an item count. Equality and hash depend only on that count,
 * and itemCount() returns it to code that handles both variants through ResultsMessageVisible.
 */
package catalog.event;

import app.util3.HashUtils;

public final class LowConfidenceMessageVisible extends ResultsMessageVisible {
    public final int itemCount;

    public LowConfidenceMessageVisible(int itemCount) {
        this.itemCount = itemCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof LowConfidenceMessageVisible) && this.itemCount == ((LowConfidenceMessageVisible) other).itemCount;
    }

    @Override
    public final int hashCode() {
        // The hash equals the count itself, so a count of 7 hashes to 7.
        return Integer.hashCode(this.itemCount);
    }

    @Override
    public final int itemCount() {
        return this.itemCount;
    }

    @Override
    public final String toString() {
        return HashUtils.appendIntThenString(this.itemCount, ")", new StringBuilder("LowConfidenceMessageVisible(itemCount="));
    }
}
