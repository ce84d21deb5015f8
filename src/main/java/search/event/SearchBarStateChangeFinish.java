/*
 * Immutable event carrying whether the search bar finished in the collapsed state. Two instances
 * are equal exactly when their flags match, and hashCode follows Boolean.hashCode, giving 1231 for
 * true and 1237 for false.
 */
package search.event;

import androidx.compose.runtime.d0_2;

public final class SearchBarStateChangeFinish implements IdleTopBarState {
    public final boolean isCollapsed;

    public SearchBarStateChangeFinish(boolean isCollapsed) {
        this.isCollapsed = isCollapsed;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // The instanceof test also rejects null, so comparing with null yields false.
        if (!(other instanceof SearchBarStateChangeFinish)) return false;
        SearchBarStateChangeFinish ref = (SearchBarStateChangeFinish) other;
        return this.isCollapsed == ref.isCollapsed;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isCollapsed);
    }

    @Override
    public final String toString() {
        return d0_2.o(new StringBuilder("SearchBarStateChangeFinish(isCollapsed="), this.isCollapsed, ")");
    }
}
