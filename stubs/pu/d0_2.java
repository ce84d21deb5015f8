// Stand-in for an obfuscated library class: Kotlin's null and equality checks (Intrinsics) and
// enum entries.
package pu;

import enums.EnumEntryList;

public final class d0_2 {
    private d0_2() {
    }

    /** Throws when a non-null parameter is null. */
    public static void v(String name, Object value) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /** Throws when an expression that must not be null is null. */
    public static void t(String expression, Object value) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static boolean e(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static <E extends Enum<E>> EnumEntryList<E> R(E[] entries) {
        return new EnumEntryList<>(entries);
    }
}
