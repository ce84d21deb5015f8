// Stand-in for an obfuscated Compose graphics class (named Brushes by the project's code): the
// colour constants and colour value helpers that the themes and colour sets call, handed on to
// the served Compose UI graphics; an instance is a colour value boxed (as a remembered state holds it).
package graphics;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

public final class Brushes {
    /** The colour that stands for "no colour given". */
    public static final long UNSPECIFIED = ColorKt.UnspecifiedColor;
    /** Fully transparent black. */
    public static final long TRANSPARENT = ColorKt.Color(0L);
    /** The colour of a surface or a background that names none: fully transparent. */
    public static final long DEFAULT = TRANSPARENT;
    /** The colour of a plain surface: white. */
    public static final long surfaceColor = ColorKt.Color(0xFFFFFFFFL);
    /** Read where a hash code starts; it adds nothing to the hash. */
    public static final int hashSeed = 0;

    /** The boxed colour value. */
    public final long value;

    public Brushes(long value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Brushes && ((Brushes) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return toColorString(value);
    }

    /** Whether two colour values are the same colour. */
    public static boolean colorEquals(long a, long b) {
        return a == b;
    }

    public static boolean areEqual(long a, long b) {
        return a == b;
    }

    /** The colour's text form, as Compose writes it. */
    public static String toColorString(long color) {
        try {
            return (String) Color.class.getMethod("toString-impl", long.class).invoke(null, color);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String describe(long color) {
        return toColorString(color);
    }
}
