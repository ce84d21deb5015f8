/*
 * Maps each CartItemStatus ordinal to a switch case: SOLD_OUT to 1, RESERVED_BY_OTHER to 2, any
 * other status to 0. A missing constant is skipped through NoSuchFieldError rather than failing
 * class loading.
 */
package cart.ui.viewholder;

import de.fenrorel.lounge.cart.data.model.CartItemStatus;

public abstract class CartItemStatusSwitchMap {
    public static final int[] $SwitchMap$de$zalando$lounge$cart$data$model$CartItemStatus;

    static {
        int[] mapping = new int[CartItemStatus.values().length];
        try {
            mapping[CartItemStatus.SOLD_OUT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CartItemStatus.RESERVED_BY_OTHER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$de$zalando$lounge$cart$data$model$CartItemStatus = mapping;
    }
}
