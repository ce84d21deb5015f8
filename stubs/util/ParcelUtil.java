// Stand-in for an obfuscated library class (Kotlin's string building and Parcel helpers, merged).
package util;

import android.os.Parcel;

public final class ParcelUtil {
    private ParcelUtil() {
    }

    /** Builds text in a builder of the given capacity; expression names the call for the null check. */
    public static String buildString(int capacity, String text, String expression) {
        String result = new StringBuilder(capacity).append(text).toString();
        if (result == null) {
            throw new NullPointerException(expression + " must not be null");
        }
        return result;
    }

    public static String generatedJsonAdapterName(int capacity, String text, String expression) {
        return buildString(capacity, text, expression);
    }

    public static String formatToString(int capacity, String text, String expression) {
        return buildString(capacity, text, expression);
    }

    public static String describe(int capacity, String text, String expression) {
        return buildString(capacity, text, expression);
    }

    /** Writes the presence flag and then the value. */
    public static void writeFlaggedInt(Parcel out, int flag, Integer value) {
        out.writeInt(flag);
        out.writeInt(value);
    }
}
