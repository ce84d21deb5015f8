/*
 * Fills a table indexed by GarmentType ordinal once, when the class loads. Other reads 1,
 * Accessories reads 2, and every other ordinal reads 0.
 */
package app.article.ui;

import de.fenrorel.lounge.catalog.data.GarmentType;

// Switch lookup table from GarmentType ordinals to case labels.
public abstract class GarmentTypeOrdinalMap {
    public static final int[] $SwitchMap$de$zalando$lounge$catalog$data$GarmentType;

    static {
        int[] is = new int[GarmentType.values().length];
        // If a constant is absent from the enum at run time, the NoSuchFieldError is swallowed and
        // its slot stays 0.
        try {
            is[GarmentType.Other.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[GarmentType.Accessories.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$de$zalando$lounge$catalog$data$GarmentType = is;
    }
}
