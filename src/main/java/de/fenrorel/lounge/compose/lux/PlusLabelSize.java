/*
 * Gives each of three sizes a height, a drawable resource id and a text style. The first two are
 * plain switches, but getTextStyle needs a Composer and reads the typography from
 * LuxTheme.LocalLuxTypography through it. Every switch throws NoWhenBranchMatchedException in its
 * default branch, so a constant added later needs a case in all three methods.
 */
package de.fenrorel.lounge.compose.lux;

import app.ui.theme.LuxTheme;
import app.ui.theme.LuxTypography;

import androidx.compose.ui.text.TextStyle;

import enums.EnumEntryList;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.r_2;

import com.google.common.util.concurrent.EnumEntryLists;

import de.fenrorel.lounge.R;

import kotlin.NoWhenBranchMatchedException;

public enum PlusLabelSize {
    SMALL,
    MEDIUM,
    LARGE;

    private static final EnumEntryList $ENTRIES = EnumEntryLists.of(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

    /**
     * SMALL is 28 high, MEDIUM 44 and LARGE 56. A new constant needs a case here, or the default throws.
     */
    public float getHeight_D9Ej5fM() {
        switch (this) {
            case SMALL:
                return 28;
            case MEDIUM:
                return 44;
            case LARGE:
                return 56;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * SMALL and MEDIUM use different drawables; LARGE uses MEDIUM's. A constant without a case throws
     * NoWhenBranchMatchedException.
     */
    public int getIconId() {
        switch (this) {
            case SMALL:
                return R.drawable.plus_individual_logo_small;
            case MEDIUM:
            case LARGE:
                return R.drawable.icon_plus_individual_logo_small_color;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * SMALL reads labelSmall and MEDIUM and LARGE read the button label style from LuxTheme.LocalLuxTypography.
     */
    public TextStyle getTextStyle(Composer composer, int $changed) {
        TextStyle textStyle;
        // The cast requires the Composer passed in to be an r_2; any other implementation throws
        // ClassCastException here, before any style is read.
        r_2 composerImpl = (r_2) composer;
        // This outer U call is matched by the r(false) just before the return; each branch also
        // makes its own U and r(false) pair.
        composerImpl.U(1094683529);
        switch (this) {
            case SMALL:
                composerImpl.U(-114263086);
                textStyle = ((LuxTypography) composerImpl.l(LuxTheme.LocalLuxTypography)).getLabelSmall();
                composerImpl.r(false);
                break;
            case MEDIUM:
            case LARGE:
                composerImpl.U(-114261321);
                // MEDIUM and LARGE share this branch, so they always get the same style even
                // though their heights differ.
                textStyle = ((LuxTypography) composerImpl.l(LuxTheme.LocalLuxTypography)).getButton();
                composerImpl.r(false);
                break;
            default:
                composerImpl.U(-114264814);
                // The default branch makes its r(false) call before throwing, because the outer
                // r(false) below is not reached on this path.
                composerImpl.r(false);
                throw new NoWhenBranchMatchedException();
        }
        // Reached only by SMALL, MEDIUM and LARGE; it closes the pairing opened before the switch.
        composerImpl.r(false);
        return textStyle;
    }
}
