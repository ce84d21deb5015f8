/*
 * Contract for order actions: each exposes an int label through getLabelRes.
 */
package app.checkout;

public interface OrderAction {
    public static final OrderActions Companion = OrderActions.INSTANCE;

    int getLabelRes();
}
