/*
 * Lookup table from LoyaltyPointsLabelSize ordinals to the case numbers of a switch over that
 * enum. It is filled once at class load.
 */
package app.ui.compose;

import de.fenrorel.lounge.compose.lux.LoyaltyPointsLabelSize;

public abstract class LoyaltyPointsLabelSizeMap {
    public static final int[] $SwitchMap$de$zalando$lounge$compose$lux$LoyaltyPointsLabelSize;

    // Maps enum ordinals to switch case labels; unknown constants are skipped.
    static {
        // The array is sized by the enum's current values(), so each ordinal has a slot. Slots
        // that are not set stay 0, which matches no case.
        int[] mapping = new int[LoyaltyPointsLabelSize.values().length];
        try {
            mapping[LoyaltyPointsLabelSize.SMALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LoyaltyPointsLabelSize.MEDIUM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$de$zalando$lounge$compose$lux$LoyaltyPointsLabelSize = mapping;
    }
}
