/*
 * Lookup table from StockStatus ordinal to case number: AVAILABLE gives 1, RESERVED 2, SOLD_OUT 3,
 * and any other constant 0, the default branch.
 */
package app.stock;

import de.fenrorel.lounge.article.data.model.StockStatus;

// Maps enum ordinals to switch case indices
public abstract class StockStatusMap {
    public static final int[] $SwitchMap$de$zalando$lounge$article$data$model$StockStatus;

    static {
        int[] map = new int[StockStatus.values().length];
        // Each slot has its own try, so a status absent at run time stays 0 without stopping class
        // loading.
        try {
            map[StockStatus.AVAILABLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[StockStatus.RESERVED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[StockStatus.SOLD_OUT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$de$zalando$lounge$article$data$model$StockStatus = map;
    }
}
