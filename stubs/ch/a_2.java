// Stand-in for an obfuscated library class (a group of Kotlin helpers); only enum entries here.
package ch;

import enums.EnumEntryList;

public final class a_2 {
    private a_2() {
    }

    public static <E extends Enum<E>> EnumEntryList<E> r(E[] entries) {
        return new EnumEntryList<>(entries);
    }
}
