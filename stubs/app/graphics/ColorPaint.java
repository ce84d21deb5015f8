// Stand-in for an obfuscated Compose graphics class under another name that the project's code
// gives it: the same as graphics.ColorPaint, whose shapes it hands on.
package app.graphics;

import androidx.compose.ui.graphics.Shape;

public final class ColorPaint {
    /** The rectangle shape. */
    public static final Shape shape = graphics.ColorPaint.shape;
    public static final Shape Rectangle = graphics.ColorPaint.shape;

    private ColorPaint() {
    }
}
