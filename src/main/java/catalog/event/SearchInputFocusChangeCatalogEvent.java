package catalog.event;

import androidx.compose.runtime.d0_2;

public final class SearchInputFocusChangeCatalogEvent implements ScreenEvent {
    public final boolean focused;

    public SearchInputFocusChangeCatalogEvent(boolean z) {
        this.focused = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SearchInputFocusChangeCatalogEvent) && this.focused == ((SearchInputFocusChangeCatalogEvent) obj).focused;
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
