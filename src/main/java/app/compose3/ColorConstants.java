/*
 * Holds one shared color value, errorColor, built once from a packed long by ColorPaint.fromLong.
 */
package app.compose3;

import graphics.ColorPaint;

public abstract class ColorConstants {
    public static final long errorColor = ColorPaint.fromLong(2989831477L);
}
