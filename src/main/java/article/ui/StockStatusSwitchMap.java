/*
 * Lookup table indexed by StockStatus ordinal: SOLD_OUT maps to 1, RESERVED maps to 2, and every
 * other status stays 0.
 */
package article.ui;

import de.fenrorel.lounge.article.data.model.StockStatus;

public abstract class StockStatusSwitchMap {
    public static final int[] $SwitchMap$de$zalando$lounge$article$data$model$StockStatus;

    static {
        int[] ordinals = new int[StockStatus.values().length];
        // Each assignment is guarded on its own, so a missing constant leaves its slot at 0
        // instead of failing class initialization.
        try {
            ordinals[StockStatus.SOLD_OUT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[StockStatus.RESERVED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$de$zalando$lounge$article$data$model$StockStatus = ordinals;
    }
}
