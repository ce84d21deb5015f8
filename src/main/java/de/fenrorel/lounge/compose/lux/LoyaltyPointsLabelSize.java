/*
 * Two loyalty points label sizes, each giving an icon size and a text style. getIconSize returns
 * 10 for SMALL and 12 for MEDIUM as a float. getTextStyle picks the theme's small or medium label
 * style and copies it with its font size divided by the density's font scale.
 */
package de.fenrorel.lounge.compose.lux;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import app.ui.theme.LuxTheme;
import app.ui.theme.LuxTypography;

import locals.CompositionLocals;

import text.TextStyleSpec;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.r_2;

import kotlin.NoWhenBranchMatchedException;

import textunits.TextUnits;

import units.ScreenDensity;
import units.TextSize;

public enum LoyaltyPointsLabelSize {
    SMALL,
    MEDIUM,
    ;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final float getIconSize_D9Ej5fM() {
        int size;
        // default cannot be hit by the two current constants; a constant added without a case
        // would throw NoWhenBranchMatchedException here.
        switch (this) {
            case SMALL:
                size = 10;
                break;
            case MEDIUM:
                size = 12;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return size;
    }

    public final TextStyleSpec getTextStyle(Composer composer, int changed) {
        r_2 composerImpl = (r_2) composer;
        // On either matched branch three V calls pair with three p(false) calls, two inside the
        // branch and one after the switch; keep the counts equal when editing.
        composerImpl.V(171175123);
        TextStyleSpec textStyle;
        switch (this) {
            case SMALL:
                {
                    composerImpl.V(1290539204);
                    TextStyleSpec labelSmall = ((LuxTypography) composerImpl.j(LuxTheme.localTypography)).labelSmall;
                    composerImpl.V(646285949);
                    long fontSize = labelSmall.spanStyle.fontSize;
                    float fontScale = ((ScreenDensity) composerImpl.j(CompositionLocals.localDensity)).getFontScale();
                    // Worked case for the copy below: a 12 sp label at font scale 1.5 becomes 8
                    // sp; the mask keeps the packed size's unit bits while only the value changes.
                    TextUnits.checkUnit(fontSize);
                    // Divides by the font scale so the label keeps its size regardless of the user's font scaling
                    textStyle = TextStyleSpec.copy(labelSmall, 0L, TextUnits.pack(TextSize.getValue(fontSize) / fontScale, 0xff00000000L & fontSize), null, null, 0L, null, 0L, null,
                            16777213);
                    composerImpl.p(false);
                    composerImpl.p(false);
                    break;
                }
            case MEDIUM:
                {
                    composerImpl.V(1290541540);
                    TextStyleSpec labelMedium = ((LuxTypography) composerImpl.j(LuxTheme.localTypography)).labelMedium;
                    composerImpl.V(646285949);
                    long fontSize = labelMedium.spanStyle.fontSize;
                    float fontScale = ((ScreenDensity) composerImpl.j(CompositionLocals.localDensity)).getFontScale();
                    TextUnits.checkUnit(fontSize);
                    // Same rescaling on the medium style: a 14 sp size at font scale 2.0 gives 7
                    // sp.
                    textStyle = TextStyleSpec.copy(labelMedium, 0L, TextUnits.pack(TextSize.getValue(fontSize) / fontScale, 0xff00000000L & fontSize), null, null, 0L, null, 0L, null,
                            16777213);
                    composerImpl.p(false);
                    composerImpl.p(false);
                    break;
                }
            default:
                composerImpl.V(1290537024);
                composerImpl.p(false);
                throw new NoWhenBranchMatchedException();
        }
        composerImpl.p(false);
        return textStyle;
    }
}
