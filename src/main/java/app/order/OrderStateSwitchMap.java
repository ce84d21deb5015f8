/*
 * Gives OrderState CANCELED case number 1 and RETURNED case number 2 at their ordinals. All other
 * states read 0, so a switch sends them to its default branch.
 */
package app.order;

import de.fenrorel.lounge.order.data.model.OrderState;

public abstract class OrderStateSwitchMap {
    public static final int[] orderStateOrdinals;

    static {
        int[] iArr = new int[OrderState.values().length];
        try {
            iArr[OrderState.CANCELED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[OrderState.RETURNED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        orderStateOrdinals = iArr;
    }
}
