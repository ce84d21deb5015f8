/*
 * Builds a table from AddressType ordinals to case numbers: Home maps to 1 and Packstation to 2.
 * Every other constant keeps the array default of 0.
 */
package app.loyalty;

import de.fenrorel.lounge.ui.account.model.AddressType;

abstract public class AddressTypeSwitchMap {
    public static final int[] $SwitchMap$de$zalando$lounge$ui$account$model$AddressType;

    static {
        int[] map = new int[AddressType.values().length];
        // A NoSuchFieldError only leaves that slot at 0.
        try {
            map[AddressType.Home.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[AddressType.Packstation.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$de$zalando$lounge$ui$account$model$AddressType = map;
    }
}
