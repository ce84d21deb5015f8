package app.ui.items;

import de.fenrorel.lounge.article.data.model.StockStatus;

public abstract class StockStatusSwitchMap {
    // Maps StockStatus ordinals to switch case indices.
    public static final int[] $SwitchMap$de$zalando$lounge$article$data$model$StockStatus;

    static {
        // Sized to every constant; ordinals left unmapped keep 0 and fall to the default branch.
        int[] map = new int[StockStatus.values().length];
        try {
            map[StockStatus.RESERVED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$de$zalando$lounge$article$data$model$StockStatus = map;
    }
}
