/*
 * Holds the dark set's 42 colour values, each converted once at class initialisation by
 * ColorPaint.fromArgb from a long literal. RippleThemes passes them in numeric order to build
 * darkRippleTheme. The class is abstract and has only static fields, so it serves as a constant
 * holder.
 */
package app.ui.theme;

import graphics.ColorPaint;

public abstract class DarkPalette {
    /**
     * Same literal as lightSwatch01, so both themes get an identical first colour.
     */
    public static final long darkSwatch01 = ColorPaint.fromArgb(4294921216L);
    public static final long darkSwatch02 = ColorPaint.fromArgb(4294632892L);
    /**
     * darkSwatch03 and darkSwatch04 hold the same literals as accentSwatch02 and accentSwatch03.
     */
    public static final long darkSwatch03 = ColorPaint.fromArgb(4282978559L);
    public static final long darkSwatch04 = ColorPaint.fromArgb(4284436991L);
    public static final long darkSwatch05 = ColorPaint.fromArgb(4281863114L);
    public static final long darkSwatch06 = ColorPaint.fromArgb(4292411404L);
    public static final long darkSwatch07 = ColorPaint.fromArgb(4278224693L);
    public static final long darkSwatch08 = ColorPaint.fromArgb(4278215348L);
    public static final long darkSwatch09 = ColorPaint.fromArgb(4288102646L);
    /**
     * darkSwatch10 and darkSwatch22 share one literal, so editing only one of them makes positions
     * 10 and 22 of darkRippleTheme differ.
     */
    public static final long darkSwatch10 = ColorPaint.fromArgb(4294951167L);
    /**
     * darkSwatch11 to darkSwatch18 carry the same eight values as lightSwatch13 to lightSwatch20,
     * in a different order.
     */
    public static final long darkSwatch11 = ColorPaint.fromArgb(4278204928L);
    public static final long darkSwatch12 = ColorPaint.fromArgb(4290117572L);
    public static final long darkSwatch13 = ColorPaint.fromArgb(4285848455L);
    public static final long darkSwatch14 = ColorPaint.fromArgb(4278976892L);
    public static final long darkSwatch15 = ColorPaint.fromArgb(4292148223L);
    public static final long darkSwatch16 = ColorPaint.fromArgb(4289056255L);
    public static final long darkSwatch17 = ColorPaint.fromArgb(4281994088L);
    public static final long darkSwatch18 = ColorPaint.fromArgb(4293054719L);
    public static final long darkSwatch19 = ColorPaint.fromArgb(4290815999L);
    public static final long darkSwatch20 = ColorPaint.fromArgb(4286657535L);
    public static final long darkSwatch21 = ColorPaint.fromArgb(4287561846L);
    public static final long darkSwatch22 = ColorPaint.fromArgb(4294951167L);
    public static final long darkSwatch23 = ColorPaint.fromArgb(4294936052L);
    public static final long darkSwatch24 = ColorPaint.fromArgb(4292214963L);
    public static final long darkSwatch25 = ColorPaint.fromArgb(4279900698L);
    /**
     * darkSwatch26 and darkSwatch33 share one literal, as do darkSwatch27 and darkSwatch34.
     */
    public static final long darkSwatch26 = ColorPaint.fromArgb(4294967295L);
    public static final long darkSwatch27 = ColorPaint.fromArgb(4294111986L);
    public static final long darkSwatch28 = ColorPaint.fromArgb(4293454056L);
    public static final long darkSwatch29 = ColorPaint.fromArgb(4291940817L);
    public static final long darkSwatch30 = ColorPaint.fromArgb(4288914339L);
    /**
     * darkSwatch29 to darkSwatch32 equal lightSwatch32 down to lightSwatch29, so the light set
     * gets them in reverse order.
     */
    public static final long darkSwatch31 = ColorPaint.fromArgb(4285953654L);
    public static final long darkSwatch32 = ColorPaint.fromArgb(4282927176L);
    public static final long darkSwatch33 = ColorPaint.fromArgb(4294967295L);
    public static final long darkSwatch34 = ColorPaint.fromArgb(4294111986L);
    public static final long darkSwatch35 = ColorPaint.fromArgb(4294564315L);
    public static final long darkSwatch36 = ColorPaint.fromArgb(4292472289L);
    public static final long darkSwatch37 = ColorPaint.fromArgb(4292470772L);
    public static final long darkSwatch38 = ColorPaint.fromArgb(4293848310L);
    /**
     * darkSwatch39 to darkSwatch41 equal lightSwatch39 to lightSwatch41, but darkSwatch42 does not
     * match lightSwatch42.
     */
    public static final long darkSwatch39 = ColorPaint.fromArgb(4291624704L);
    public static final long darkSwatch40 = ColorPaint.fromArgb(4278243839L);
    public static final long darkSwatch41 = ColorPaint.fromArgb(4278255543L);
    public static final long darkSwatch42 = ColorPaint.fromArgb(4293451518L);
}
