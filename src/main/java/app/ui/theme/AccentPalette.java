/*
 * Holds 14 accent colour constants, each converted once at class initialisation by
 * ColorPaint.fromArgb.
 */
package app.ui.theme;

import graphics.ColorPaint;

public abstract class AccentPalette {
    /**
     * accentSwatch01 to accentSwatch11 and accentSwatch14 each repeat a DarkPalette literal; for
     * example, accentSwatch01 equals darkSwatch06 and accentSwatch02 equals darkSwatch03.
     */
    public static final long accentSwatch01 = ColorPaint.fromArgb(4292411404L);

    public static final long accentSwatch02 = ColorPaint.fromArgb(4282978559L);

    public static final long accentSwatch03 = ColorPaint.fromArgb(4284436991L);

    public static final long accentSwatch04 = ColorPaint.fromArgb(4279900698L);

    public static final long accentSwatch05 = ColorPaint.fromArgb(4294967295L);

    public static final long accentSwatch06 = ColorPaint.fromArgb(4278224693L);

    public static final long accentSwatch07 = ColorPaint.fromArgb(4293454056L);

    public static final long accentSwatch08 = ColorPaint.fromArgb(4291940817L);

    public static final long accentSwatch09 = ColorPaint.fromArgb(4288914339L);

    public static final long accentSwatch10 = ColorPaint.fromArgb(4282927176L);

    public static final long accentSwatch11 = ColorPaint.fromArgb(4294111986L);

    /**
     * accentSwatch12 repeats lightSwatch42 rather than a dark value.
     */
    public static final long accentSwatch12 = ColorPaint.fromArgb(4291211757L);

    /**
     * accentSwatch13 matches no swatch in either palette.
     */
    public static final long accentSwatch13 = ColorPaint.fromArgb(4278190080L);

    public static final long accentSwatch14 = ColorPaint.fromArgb(4278215348L);

}
