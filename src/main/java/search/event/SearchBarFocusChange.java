/*
 * Immutable event carrying whether the search bar is focused. Two instances are equal exactly when
 * their flags match, and hashCode follows Boolean.hashCode, giving 1231 for true and 1237 for
 * false.
 */
package search.event;

import androidx.compose.runtime.d0_2;

public final class SearchBarFocusChange implements IdleTopBarState {
    public final boolean isFocused;

    public SearchBarFocusChange(boolean isFocused) {
        this.isFocused = isFocused;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // The instanceof test also rejects null, so equals(null) returns false.
        if (!(other instanceof SearchBarFocusChange)) return false;
        SearchBarFocusChange ref = (SearchBarFocusChange) other;
        return this.isFocused == ref.isFocused;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isFocused);
    }

    @Override
    public final String toString() {
        return d0_2.o(new StringBuilder("SearchBarFocusChange(isFocused="), this.isFocused, ")");
    }
}
