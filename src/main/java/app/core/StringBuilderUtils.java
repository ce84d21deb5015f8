/*
 * Passes the builder and both strings to another helper and returns the String it produces.
 */
package app.core;

public abstract class StringBuilderUtils {
    public static String appendStrings(StringBuilder stringBuilder, String first, String second) {
        return androidx.compose.runtime.d0_2.m(stringBuilder, first, second);
    }
}
