/*
 * Stateless OrderAction singleton whose label is a fixed int. equals accepts any instance of this
 * class and hashCode is a constant, so any extra instance compares and hashes exactly like
 * INSTANCE.
 */
package app.checkout;

public final class AlreadyPaidOrder implements OrderAction {
    public static final AlreadyPaidOrder INSTANCE = new AlreadyPaidOrder();

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof AlreadyPaidOrder);
    }

    @Override // app.checkout.OrderAction
    public final int getLabelRes() {
        return 2131951899;
    }

    @Override
    public final int hashCode() {
        return -821986780;
    }

    @Override
    public final String toString() {
        return "AlreadyPaidOrder";
    }
}
