/*
 * Screen event recording whether the search input has focus. Equality compares only that flag, the
 * hash comes from Boolean.hashCode (1231 for true, 1237 for false), and the text form labels the
 * flag isFocused.
 */
package catalog.event;

import androidx.compose.runtime.d0_2;

public final class SearchInputFocusChangeCatalogEvent implements ScreenEvent {
    public final boolean focused;

    public SearchInputFocusChangeCatalogEvent(boolean focused) {
        this.focused = focused;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof SearchInputFocusChangeCatalogEvent) && this.focused == ((SearchInputFocusChangeCatalogEvent) other).focused;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.focused);
    }

    @Override
    public final String toString() {
        return d0_2.o(new StringBuilder("SearchInputFocusChangeCatalogEvent(isFocused="), this.focused, ")");
    }
}
