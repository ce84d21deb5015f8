/*
 * Builds the two AppThemeState colour sets once, at class initialisation, by passing 42 palette
 * constants by position. Loading this class first initialises LightPalette and DarkPalette,
 * because their fields come from method calls rather than compile-time constants. RippleButton
 * chooses lightRippleTheme when its resolved flag is true and darkRippleTheme otherwise.
 */
package app.ui.theme;

/**
 * The two theme colour sets, built from the palettes.
 */
public abstract class RippleThemes {
    /**
     * Positions are not in swatch order: swatches 01 to 10 come first, then 13 to 26, then 11 and
     * 12 at positions 25 and 26, then 27 to 42. Because AppThemeState takes the values by
     * position, moving one reference moves that colour to a different field. At position 25 this
     * set gets lightSwatch11 (4294967295L) while the dark set gets darkSwatch25 (4279900698L), and
     * position 26 holds the reverse pair.
     */
    public static final AppThemeState lightRippleTheme = new AppThemeState(
            LightPalette.lightSwatch01,
            LightPalette.lightSwatch02,
            LightPalette.lightSwatch03,
            LightPalette.lightSwatch04,
            LightPalette.lightSwatch05,
            LightPalette.lightSwatch06,
            LightPalette.lightSwatch07,
            LightPalette.lightSwatch08,
            LightPalette.lightSwatch09,
            LightPalette.lightSwatch10,
            LightPalette.lightSwatch13,
            LightPalette.lightSwatch14,
            LightPalette.lightSwatch15,
            LightPalette.lightSwatch16,
            LightPalette.lightSwatch17,
            LightPalette.lightSwatch18,
            LightPalette.lightSwatch19,
            LightPalette.lightSwatch20,
            LightPalette.lightSwatch21,
            LightPalette.lightSwatch22,
            LightPalette.lightSwatch23,
            LightPalette.lightSwatch24,
            LightPalette.lightSwatch25,
            LightPalette.lightSwatch26,
            LightPalette.lightSwatch11,
            LightPalette.lightSwatch12,
            LightPalette.lightSwatch27,
            LightPalette.lightSwatch28,
            LightPalette.lightSwatch29,
            LightPalette.lightSwatch30,
            LightPalette.lightSwatch31,
            LightPalette.lightSwatch32,
            LightPalette.lightSwatch33,
            LightPalette.lightSwatch34,
            LightPalette.lightSwatch35,
            LightPalette.lightSwatch36,
            LightPalette.lightSwatch37,
            LightPalette.lightSwatch38,
            LightPalette.lightSwatch39,
            LightPalette.lightSwatch40,
            LightPalette.lightSwatch41,
            LightPalette.lightSwatch42
    );

    /**
     * Swatches 01 to 42 are passed in numeric order. Positions 11 and 12 hold the same two values
     * as the light set, but swapped: position 11 here gets darkSwatch11 (4278204928L) where the
     * light set has 4290117572L, and position 12 holds the reverse.
     */
    public static final AppThemeState darkRippleTheme = new AppThemeState(
            DarkPalette.darkSwatch01,
            DarkPalette.darkSwatch02,
            DarkPalette.darkSwatch03,
            DarkPalette.darkSwatch04,
            DarkPalette.darkSwatch05,
            DarkPalette.darkSwatch06,
            DarkPalette.darkSwatch07,
            DarkPalette.darkSwatch08,
            DarkPalette.darkSwatch09,
            DarkPalette.darkSwatch10,
            DarkPalette.darkSwatch11,
            DarkPalette.darkSwatch12,
            DarkPalette.darkSwatch13,
            DarkPalette.darkSwatch14,
            DarkPalette.darkSwatch15,
            DarkPalette.darkSwatch16,
            DarkPalette.darkSwatch17,
            DarkPalette.darkSwatch18,
            DarkPalette.darkSwatch19,
            DarkPalette.darkSwatch20,
            DarkPalette.darkSwatch21,
            DarkPalette.darkSwatch22,
            DarkPalette.darkSwatch23,
            DarkPalette.darkSwatch24,
            DarkPalette.darkSwatch25,
            DarkPalette.darkSwatch26,
            DarkPalette.darkSwatch27,
            DarkPalette.darkSwatch28,
            DarkPalette.darkSwatch29,
            DarkPalette.darkSwatch30,
            DarkPalette.darkSwatch31,
            DarkPalette.darkSwatch32,
            DarkPalette.darkSwatch33,
            DarkPalette.darkSwatch34,
            DarkPalette.darkSwatch35,
            DarkPalette.darkSwatch36,
            DarkPalette.darkSwatch37,
            DarkPalette.darkSwatch38,
            DarkPalette.darkSwatch39,
            DarkPalette.darkSwatch40,
            DarkPalette.darkSwatch41,
            DarkPalette.darkSwatch42
    );
}
