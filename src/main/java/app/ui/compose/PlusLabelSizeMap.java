/*
 * Maps PlusLabelSize ordinals to switch case numbers 1, 2 and 3 for SMALL, MEDIUM and LARGE. The
 * table is built once when the class loads.
 */
package app.ui.compose;

import de.fenrorel.lounge.compose.lux.PlusLabelSize;

public abstract class PlusLabelSizeMap {
    public static final int[] $SwitchMap$de$zalando$lounge$compose$lux$PlusLabelSize;

    // Maps enum ordinals to switch case labels; unknown constants are skipped.
    static {
        // An array the size of values() gives each ordinal a slot. A constant missing at run time
        // raises NoSuchFieldError, which is caught, so its slot stays 0.
        int[] mapping = new int[PlusLabelSize.values().length];
        try {
            mapping[PlusLabelSize.SMALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PlusLabelSize.MEDIUM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PlusLabelSize.LARGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$de$zalando$lounge$compose$lux$PlusLabelSize = mapping;
    }
}
