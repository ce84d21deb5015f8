// Stand-in for an obfuscated library class: the read-only list of an enum's constants
// (Kotlin's EnumEntriesList), built once from values().
package enums;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * Read-only list over an enum's constant array; indexOf and contains look an element up by its
 * ordinal slot.
 */
public final class EnumEntryList<E extends Enum<E>> extends AbstractList<E>
        implements EnumEntries<E>, entries.EnumEntryList<E>, Ni.a_2<E>, RandomAccess, Serializable {
    private final E[] entries;

    public EnumEntryList(E[] entries) {
        this.entries = entries;
    }

    @Override
    public E get(int index) {
        return entries[index];
    }

    @Override
    public int size() {
        return entries.length;
    }

    @Override
    public boolean contains(Object element) {
        return indexOf(element) >= 0;
    }

    @Override
    public int indexOf(Object element) {
        if (!(element instanceof Enum)) return -1;
        int ordinal = ((Enum<?>) element).ordinal();
        return ordinal < entries.length && entries[ordinal] == element ? ordinal : -1;
    }

    @Override
    public int lastIndexOf(Object element) {
        return indexOf(element);
    }
}
