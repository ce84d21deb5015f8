/*
 * Compares two objects in one of three ways chosen by kind: LinkableTextItem text through
 * compareNullable, boxed Long values, or natural Comparable order.
 */
package app.animation;

import app.compose.util.ComposeUiHelpers;

import java.util.Comparator;

public final class IndexedComparator implements Comparator {
    /**
     * Shared instance with kind 21, so it orders Long values; for example, compare(3L, 5L) is
     * negative.
     */
    public static final IndexedComparator DEFAULT = new IndexedComparator(21);

    public final int kind;

    public IndexedComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        // Other kinds fall to the default, which uses natural Comparable order.
        switch (this.kind) {
            case 16:
                return ComposeUiHelpers.compareNullable(((app.teltazo.LinkableTextItem) a).text, ((app.teltazo.LinkableTextItem) b).text);
            case 21:
                return Long.compare(((Long) a).longValue(), ((Long) b).longValue());
            default:
                return ((Comparable) a).compareTo((Comparable) b);
        }
    }
}
