// Stand-in for an obfuscated library class filed under Guava's package (Kotlin's enum entries
// helper, not a Guava class): the read-only list of an enum's constants.
package com.google.common.util.concurrent;

import enums.EnumEntryList;

public final class EnumEntryLists {
    private EnumEntryLists() {
    }

    public static <E extends Enum<E>> EnumEntryList<E> of(E[] entries) {
        return new EnumEntryList<>(entries);
    }
}
