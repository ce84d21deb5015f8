/*
 * Builds two independent ordinal-to-case tables, one for CartItemStatus with cases 1 to 3 and one
 * for CartType with cases 1 and 2. Constants that are not listed map to 0.
 */
package app.enums;

import de.fenrorel.lounge.cart.data.model.CartItemStatus;
import de.fenrorel.lounge.cart.data.model.CartType;

public abstract class CartSwitchMaps {
    public static final int[] $SwitchMap$de$zalando$lounge$cart$data$model$CartItemStatus;
    public static final int[] $SwitchMap$de$zalando$lounge$cart$data$model$CartType;

    static {
        // The array is sized from values(), so its length tracks the enum even when some names
        // below fail to resolve.
        int[] statusMap = new int[CartItemStatus.values().length];
        try {
            statusMap[CartItemStatus.AVAILABLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            statusMap[CartItemStatus.SOLD_OUT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            statusMap[CartItemStatus.RESERVED_BY_OTHER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        // The status table is published before the type table is built. An error in one entry is
        // caught locally and does not block the other table.
        $SwitchMap$de$zalando$lounge$cart$data$model$CartItemStatus = statusMap;
        int[] typeMap = new int[CartType.values().length];
        try {
            typeMap[CartType.RESERVED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            typeMap[CartType.UNRESERVED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$de$zalando$lounge$cart$data$model$CartType = typeMap;
    }
}
