// Stand-in for an obfuscated Compose graphics class (named ColorPaint by the project's code): the
// colour and shape helpers that the themes call, handed on to the served Compose UI graphics.
package graphics;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

public final class ColorPaint {
    /** The rectangle shape. */
    public static final Shape shape = RectangleShapeKt.getRectangleShape();
    public static final Shape Rectangle = shape;

    private ColorPaint() {
    }

    /** The colour of a packed ARGB value, as a Compose colour value. */
    public static long fromArgb(long argb) {
        return ColorKt.Color(argb);
    }

    public static long fromLong(long argb) {
        return ColorKt.Color(argb);
    }
}
