/*
 * Holds the light set's 42 colour values, each converted once at class initialisation by
 * ColorPaint.fromArgb. RippleThemes reads them to build lightRippleTheme, though not in numeric
 * order. The class is abstract and has only static fields, so it serves as a constant holder.
 */
package app.ui.theme;

import graphics.ColorPaint;

public abstract class LightPalette {
    /**
     * Same literal as darkSwatch01.
     */
    public static final long lightSwatch01 = ColorPaint.fromArgb(4294921216L);
    public static final long lightSwatch02 = ColorPaint.fromArgb(4289890359L);
    public static final long lightSwatch03 = ColorPaint.fromArgb(4288260863L);
    public static final long lightSwatch04 = ColorPaint.fromArgb(4290101759L);
    public static final long lightSwatch05 = ColorPaint.fromArgb(4286945002L);
    public static final long lightSwatch06 = ColorPaint.fromArgb(4294934662L);
    public static final long lightSwatch07 = ColorPaint.fromArgb(4284462477L);
    public static final long lightSwatch08 = ColorPaint.fromArgb(4285115620L);
    public static final long lightSwatch09 = ColorPaint.fromArgb(4282056788L);
    /**
     * lightSwatch10 and lightSwatch25 share one literal, so positions 10 and 23 of
     * lightRippleTheme get equal colours.
     */
    public static final long lightSwatch10 = ColorPaint.fromArgb(4289004426L);
    /**
     * lightSwatch11 and lightSwatch12 are passed after swatch 26, at positions 25 and 26, and hold
     * the values of darkSwatch26 and darkSwatch25.
     */
    public static final long lightSwatch11 = ColorPaint.fromArgb(4294967295L);
    public static final long lightSwatch12 = ColorPaint.fromArgb(4279900698L);
    /**
     * lightSwatch13 to lightSwatch20 hold the values of darkSwatch11 to darkSwatch18, reordered;
     * for example, lightSwatch13 equals darkSwatch12.
     */
    public static final long lightSwatch13 = ColorPaint.fromArgb(4290117572L);
    public static final long lightSwatch14 = ColorPaint.fromArgb(4278204928L);
    public static final long lightSwatch15 = ColorPaint.fromArgb(4285848455L);
    public static final long lightSwatch16 = ColorPaint.fromArgb(4292148223L);
    public static final long lightSwatch17 = ColorPaint.fromArgb(4278976892L);
    public static final long lightSwatch18 = ColorPaint.fromArgb(4289056255L);
    public static final long lightSwatch19 = ColorPaint.fromArgb(4293054719L);
    public static final long lightSwatch20 = ColorPaint.fromArgb(4281994088L);
    public static final long lightSwatch21 = ColorPaint.fromArgb(4285279188L);
    public static final long lightSwatch22 = ColorPaint.fromArgb(4290815999L);
    /**
     * lightSwatch23 equals both darkSwatch10 and darkSwatch22.
     */
    public static final long lightSwatch23 = ColorPaint.fromArgb(4294951167L);
    public static final long lightSwatch24 = ColorPaint.fromArgb(4285792352L);
    public static final long lightSwatch25 = ColorPaint.fromArgb(4289004426L);
    public static final long lightSwatch26 = ColorPaint.fromArgb(4294936052L);
    /**
     * lightSwatch27, lightSwatch33 and lightSwatch34 share one literal.
     */
    public static final long lightSwatch27 = ColorPaint.fromArgb(4280821800L);
    public static final long lightSwatch28 = ColorPaint.fromArgb(4282203453L);
    /**
     * lightSwatch29 to lightSwatch32 equal darkSwatch32 down to darkSwatch29.
     */
    public static final long lightSwatch29 = ColorPaint.fromArgb(4282927176L);
    public static final long lightSwatch30 = ColorPaint.fromArgb(4285953654L);
    public static final long lightSwatch31 = ColorPaint.fromArgb(4288914339L);
    public static final long lightSwatch32 = ColorPaint.fromArgb(4291940817L);
    public static final long lightSwatch33 = ColorPaint.fromArgb(4280821800L);
    public static final long lightSwatch34 = ColorPaint.fromArgb(4280821800L);
    public static final long lightSwatch35 = ColorPaint.fromArgb(4286719269L);
    public static final long lightSwatch36 = ColorPaint.fromArgb(4280241977L);
    public static final long lightSwatch37 = ColorPaint.fromArgb(4279975519L);
    public static final long lightSwatch38 = ColorPaint.fromArgb(4280756273L);
    /**
     * lightSwatch39 to lightSwatch41 equal the dark swatches with the same numbers.
     */
    public static final long lightSwatch39 = ColorPaint.fromArgb(4291624704L);
    public static final long lightSwatch40 = ColorPaint.fromArgb(4278243839L);
    public static final long lightSwatch41 = ColorPaint.fromArgb(4278255543L);
    /**
     * Same literal as accentSwatch12, and it differs from darkSwatch42.
     */
    public static final long lightSwatch42 = ColorPaint.fromArgb(4291211757L);
}
