package catalog.event;

import app.util3.HashUtils;

/**
 * Equality and hash depend only on `itemCount`; the count is stored unchecked.
 */
public final class LowConfidenceMessageVisible extends ResultsMessageVisible {
    public final int itemCount;

    public LowConfidenceMessageVisible(int i) {
        this.itemCount = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof LowConfidenceMessageVisible) && this.itemCount == ((LowConfidenceMessageVisible) obj).itemCount;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.itemCount);
    }

    /**
     * Returns the stored count, for example 3 when constructed with 3.
     */
    @Override
    public final int itemCount() {
        return this.itemCount;
    }

    @Override
    public final String toString() {
        return HashUtils.appendIntThenString(this.itemCount, ")", new StringBuilder("LowConfidenceMessageVisible(itemCount="));
    }
}
