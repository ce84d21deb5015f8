/*
 * When the class loads, builds a table indexed by OrderVariantState ordinal. AVAILABLE_FOR_PICKUP
 * maps to 1, DELIVERED to 2, RETURNED_TO_SENDER to 3, and every other constant stays 0.
 */
package app.order3;

import de.fenrorel.lounge.order.data.model.OrderVariantState;

public abstract class OrderVariantStateMap {
    public static final int[] $SwitchMap$de$zalando$lounge$order$data$model$OrderVariantState;

    static {
        int[] mapping = new int[OrderVariantState.values().length];
        // Each store is guarded on its own, so a constant that is missing at runtime leaves only
        // its own slot at 0.
        try {
            mapping[OrderVariantState.AVAILABLE_FOR_PICKUP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OrderVariantState.DELIVERED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OrderVariantState.RETURNED_TO_SENDER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$de$zalando$lounge$order$data$model$OrderVariantState = mapping;
    }
}
