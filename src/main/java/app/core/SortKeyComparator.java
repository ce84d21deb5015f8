/*
 * Orders SortableEntry objects by their sortKey through ComposeUiHelpers.compareNullable, and an
 * argument of any other type causes a ClassCastException.
 */
package app.core;

import app.compose.util.ComposeUiHelpers;

import java.util.Comparator;

public final class SortKeyComparator
    implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComposeUiHelpers.compareNullable(((SortableEntry) first).sortKey, ((SortableEntry) second).sortKey);
    }
}
