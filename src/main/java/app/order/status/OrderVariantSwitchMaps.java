/*
 * Builds two static ordinal-indexed tables, one for variant states and one for sub-states, filled
 * once when the class initializes. Each table is as long as its enum's values() array. Listed
 * constants get consecutive numbers from 1 in the order written, and unlisted ones keep 0.
 */
package app.order.status;

import de.fenrorel.lounge.order.data.model.OrderSubState;
import de.fenrorel.lounge.order.data.model.OrderVariantState;

public abstract class OrderVariantSwitchMaps {
    public static final int[] $SwitchMap$de$zalando$lounge$order$data$model$OrderVariantState;
    public static final int[] $SwitchMap$de$zalando$lounge$order$data$model$OrderSubState;

    // Maps enum ordinals to the case numbers used by switch statements.
    static {
        // Ten variant constants take 1 to 10 in listed order, so DELIVERED maps to 10 whatever its
        // ordinal. A NoSuchFieldError for a missing constant is swallowed and leaves only that
        // slot at 0.
        int[] variantStates = new int[OrderVariantState.values().length];
        try {
            variantStates[OrderVariantState.INITIAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            variantStates[OrderVariantState.IN_PROGRESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            variantStates[OrderVariantState.ANNOUNCED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            variantStates[OrderVariantState.SHIPPED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            variantStates[OrderVariantState.OUT_FOR_DELIVERY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            variantStates[OrderVariantState.AVAILABLE_FOR_PICKUP.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            variantStates[OrderVariantState.RETURNED_TO_SENDER.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            variantStates[OrderVariantState.CANCELED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            variantStates[OrderVariantState.RETURNED.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            variantStates[OrderVariantState.DELIVERED.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$de$zalando$lounge$order$data$model$OrderVariantState = variantStates;
        // Six sub-state constants take 1 to 6, with READY_FOR_PICKUP_AT_PICKUP_LOCATION at 6.
        // Numbering restarts at 1, so numbers from this table overlap those of the variant table.
        int[] subStates = new int[OrderSubState.values().length];
        try {
            subStates[OrderSubState.DELIVERED_CUSTOMER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            subStates[OrderSubState.DELIVERED_NEIGHBOUR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            subStates[OrderSubState.DELIVERED_MAILBOX.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            subStates[OrderSubState.DELIVERED_SAFE_PLACE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            subStates[OrderSubState.PICKED_UP_BY_CUSTOMER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            subStates[OrderSubState.READY_FOR_PICKUP_AT_PICKUP_LOCATION.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$de$zalando$lounge$order$data$model$OrderSubState = subStates;
    }
}
