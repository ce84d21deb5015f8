/*
 * A value type with no fields that describes one fixed app bar state, not expanded and locked, so
 * all instances are equal.
 */
package app.catalog2;

public final class CatalogAppBarState {

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CatalogAppBarState)) {
            return false;
        }
        CatalogAppBarState catalogAppBarState = (CatalogAppBarState) other;
        catalogAppBarState.getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        // Built from the same constants that toString reports: Boolean.hashCode(true) is 1231 and
        // Boolean.hashCode(false) is 1237. That gives 1231 + 1237 * 31 = 39578 for every instance.
        return Boolean.hashCode(true) + (Boolean.hashCode(false) * 31);
    }

    @Override
    public final String toString() {
        return "CatalogAppBarState(isExpanded=false, isLocked=true)";
    }
}
