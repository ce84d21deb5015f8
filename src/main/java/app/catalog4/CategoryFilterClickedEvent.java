/*
 * Immutable event that carries one category id; equals, hashCode and toString all derive from that
 * single int.
 */
package app.catalog4;

import app.lounge.actions.ListenerBase;

import app.util3.HashUtils;

public final class CategoryFilterClickedEvent implements ListenerBase {
    public final int hashCode() {
        // Agrees with equals, so two events with the same categoryId always hash alike.
        return Integer.hashCode(this.categoryId);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CategoryFilterClickedEvent(categoryId=");
        return HashUtils.appendIntThenString(this.categoryId, ")", sb);
    }

    public final int categoryId;

    public CategoryFilterClickedEvent(int categoryId) {
        this.categoryId = categoryId;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any object that is not a CategoryFilterClickedEvent, null included, is unequal.
        if (!(other instanceof CategoryFilterClickedEvent)) {
            return false;
        }
        return this.categoryId == ((CategoryFilterClickedEvent) other).categoryId;
    }
}
