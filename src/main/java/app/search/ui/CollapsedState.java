/*
 * Collapsed search state carrying one flag; equality and hash depend only on isFullyCollapsed, so
 * two instances with the same flag are interchangeable, for example as map keys or when comparing
 * states.
 */
package app.search.ui;

import androidx.compose.runtime.d0_2;

public final class CollapsedState extends CollapsibleState {
    public final boolean isFullyCollapsed;

    public CollapsedState(boolean isFullyCollapsed) {
        this.isFullyCollapsed = isFullyCollapsed;
    }

    public final boolean equals(Object other) {
        return this == other || ((other instanceof CollapsedState) && this.isFullyCollapsed == ((CollapsedState) other).isFullyCollapsed);
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isFullyCollapsed);
    }

    public final String toString() {
        return d0_2.o(new StringBuilder("Collapsed(isFullyCollapsed="), this.isFullyCollapsed, ")");
    }
}
