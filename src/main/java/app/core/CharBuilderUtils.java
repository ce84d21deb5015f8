/*
 * Passes the builder, the text and the character to HashUtils.appendStringThenChar and returns the
 * String it produces.
 */
package app.core;

import app.util3.HashUtils;

public abstract class CharBuilderUtils {
    public static String appendStringAndChar(StringBuilder stringBuilder, String text, char character) {
        return HashUtils.appendStringThenChar(stringBuilder, text, character);
    }
}
