/*
 * Builds, once at class initialisation, two font sets from font resources, three text styles on
 * top of them, and a default LuxTypography.
 */
package app.ui.theme;

import app.collections.ArrayUtils;

import app.functions.TextStyleOverride;

import app.security.UiHelpers;

import app.ui.util.ComposeUtils;

import fonts.FontWeightSpec;
import fonts.FontSet;
import fonts.ResourceFontSpec;

public abstract class ResourceStyles {

    public static final TextStyleOverride titleStyle;
    public static final TextStyleOverride bodyStyle;
    public static final TextStyleOverride labelStyle;
    public static final LuxTypography iconStyle;

    static {

        // The regular set holds the bold and the roman resource fonts; the italic set holds only
        // the italic font.
        ResourceFontSpec[] regularFonts = new ResourceFontSpec[2];
        regularFonts[0] = UiHelpers.createTextState(R.font.bold, FontWeightSpec.BOLD);
        FontWeightSpec romanWeight = FontWeightSpec.ROMAN;
        regularFonts[1] = UiHelpers.createTextState(R.font.roman, romanWeight);
        FontSet createTextState = new FontSet(ArrayUtils.toList(regularFonts));
        ResourceFontSpec[] italicFonts = {UiHelpers.createTextState(R.font.italic, FontWeightSpec.ITALIC)};
        FontSet createTextState2 = new FontSet(ArrayUtils.toList(italicFonts));

        // titleStyle uses the italic-only set at size 14 with no weight. bodyStyle differs from it
        // only in using the regular set.
        titleStyle = new TextStyleOverride(
                0L,
                ComposeUtils.intToTextUnit(14),
                null,
                createTextState2,
                0L,
                0,
                0L,
                12582877
        );

        bodyStyle = new TextStyleOverride(
                0L,
                ComposeUtils.intToTextUnit(14),
                null,
                createTextState,
                0L,
                0,
                0L,
                12582877
        );

        // labelStyle reuses the same romanWeight instance as the regular set and is one size
        // larger, at 15.
        labelStyle = new TextStyleOverride(
                0L,
                ComposeUtils.intToTextUnit(15),
                romanWeight,
                createTextState,
                0L,
                0,
                0L,
                12582873
        );
        // RippleButton hands this instance to LuxTheme.ProvideLuxTheme together with the chosen
        // colours.
        iconStyle = new LuxTypography();
    }

}
