/*
 * Maps OrderVariantState CANCELED, RETURNED_TO_SENDER, RETURNED and DELIVERED to case numbers 1 to
 * 4, each stored at its constant's ordinal in orderVariantStateOrdinals. States not listed stay 0.
 * A listed constant missing at run time is skipped because its NoSuchFieldError is caught.
 */
package app.order;

import de.fenrorel.lounge.order.data.model.OrderVariantState;

public abstract class OrderVariantStateSwitchMap {

    public static final int[] orderVariantStateOrdinals;

    static {
        int[] iArr = new int[OrderVariantState.values().length];
        try {
            iArr[OrderVariantState.CANCELED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[OrderVariantState.RETURNED_TO_SENDER.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[OrderVariantState.RETURNED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[OrderVariantState.DELIVERED.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        orderVariantStateOrdinals = iArr;
    }
}
