/*
 * Immutable event carrying whether the search content is scrolled down. Two instances are equal
 * exactly when their flags match, and hashCode follows Boolean.hashCode, giving 1231 for true and
 * 1237 for false.
 */
package search.event;

import androidx.compose.runtime.d0_2;

public final class SearchScrolled implements IdleTopBarState {
    public final boolean isScrolledDown;

    public SearchScrolled(boolean isScrolledDown) {
        this.isScrolledDown = isScrolledDown;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // The instanceof test also rejects null, so equals(null) returns false.
        if (!(other instanceof SearchScrolled)) return false;
        SearchScrolled ref = (SearchScrolled) other;
        return this.isScrolledDown == ref.isScrolledDown;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isScrolledDown);
    }

    @Override
    public final String toString() {
        return d0_2.o(new StringBuilder("SearchScrolled(isScrolledDown="), this.isScrolledDown, ")");
    }
}
