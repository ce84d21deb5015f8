/*
 * Stateless OrderAction singleton with a fixed label int. equals matches any instance of this
 * class and hashCode is constant, so all instances behave like INSTANCE.
 */
package app.checkout;

public final class SelectAnotherPaymentMethod implements OrderAction {
    public static final SelectAnotherPaymentMethod INSTANCE = new SelectAnotherPaymentMethod();

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof SelectAnotherPaymentMethod);
    }

    @Override // app.checkout.OrderAction
    public final int getLabelRes() {
        return 2131951900;
    }

    @Override
    public final int hashCode() {
        return -27459942;
    }

    @Override
    public final String toString() {
        return "SelectAnotherPaymentMethod";
    }
}
