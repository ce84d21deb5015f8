/*
 * Stateless OrderAction singleton returning a fixed label int. Equality holds for any instance of
 * the class and the hash is constant, so copies act like INSTANCE.
 */
package app.checkout;

public final class CancelOrder implements OrderAction {
    public static final CancelOrder INSTANCE = new CancelOrder();

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof CancelOrder);
    }

    @Override // app.checkout.OrderAction
    public final int getLabelRes() {
        return 2131951908;
    }

    @Override
    public final int hashCode() {
        return -1991678726;
    }

    @Override
    public final String toString() {
        return "CancelOrder";
    }
}
