/*
 * Presents a char array as a CharSequence whose length comes from the public size field, which
 * starts as the whole array.
 */
package app.json2;

import text.CharArrays;

public final class CharArraySequence implements CharSequence {
    public final char[] chars;
    /**
     * Can be lowered below chars.length to shorten the visible text; subSequence and toString both
     * stop at it.
     */
    public int size;

    public CharArraySequence(char[] chars) {
        this.chars = chars;
        this.size = chars.length;
    }

    @Override
    public final char charAt(int i) {
        return chars[i];
    }

    @Override
    public final int length() {
        return size;
    }

    @Override
    public final CharSequence subSequence(int i, int i2) {
        // The end index is clamped to size, so asking past the visible length returns the text
        // only up to size.
        return CharArrays.copyOfRangeToString(this.chars, i, Math.min(i2, this.size));
    }

    @Override
    public final String toString() {
        int i = this.size;
        return CharArrays.copyOfRangeToString(this.chars, 0, Math.min(i, i));
    }
}
