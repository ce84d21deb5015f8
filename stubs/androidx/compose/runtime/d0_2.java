// Stand-in for an obfuscated helper class (no registry serves it): small shared routines that
// the obfuscation moved out of their callers: string building, message hash folding and parcel
// writing.
package androidx.compose.runtime;

import android.os.Parcel;

public final class d0_2 {
    private d0_2() {
    }

    /** A message field hash: (hash times a, plus field) times b. */
    public static int w(int hash, int a, int field, int b) {
        return (hash * a + field) * b;
    }

    public static String i(String a, String b) {
        return a + b;
    }

    public static String j(String a, String b, String c) {
        return a + b + c;
    }

    /** prefix, value, suffix. */
    public static String d(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String k(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    public static String o(StringBuilder builder, boolean value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String m(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String n(StringBuilder builder, String a, String b, String c, String d) {
        return builder.append(a).append(b).append(c).append(d).toString();
    }

    /** Writes a present-marker and then value. */
    public static void s(Parcel parcel, int marker, int value) {
        parcel.writeInt(marker);
        parcel.writeInt(value);
    }
}
