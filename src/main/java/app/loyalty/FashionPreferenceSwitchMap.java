/*
 * Builds a table from FashionPreference ordinals to case numbers: WOMENS maps to 1, MENS to 2 and
 * NONE to 3. Any other constant keeps the array default of 0.
 */
package app.loyalty;

import de.fenrorel.lounge.customer.data.FashionPreference;

abstract public class FashionPreferenceSwitchMap {
    public static final int[] $SwitchMap$de$zalando$lounge$customer$data$FashionPreference;

    static {
        int[] map = new int[FashionPreference.values().length];
        // Each entry has its own try, so a NoSuchFieldError for one constant leaves only its slot
        // at 0 and still fills the rest.
        try {
            map[FashionPreference.WOMENS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[FashionPreference.MENS.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[FashionPreference.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$de$zalando$lounge$customer$data$FashionPreference = map;
    }
}
