/*
 * Holds the fixed list of the three order actions, in this order: SelectAnotherPaymentMethod,
 * AlreadyPaidOrder, CancelOrder.
 */
package app.checkout;

import app.collections.CollectionHelpers;
import java.util.List;

public final class OrderActions {
    public static final OrderActions INSTANCE = new OrderActions();
    public static final List all = CollectionHelpers.listOf(new OrderAction[]{SelectAnotherPaymentMethod.INSTANCE, AlreadyPaidOrder.INSTANCE, CancelOrder.INSTANCE});
}
