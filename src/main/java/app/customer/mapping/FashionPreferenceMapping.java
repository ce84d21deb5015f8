/*
 * At class load, fills an array indexed by FashionPreference ordinal with 1 for WOMENS, 2 for MENS
 * and 3 for NONE; other constants keep 0.
 */
package app.customer.mapping;

import de.fenrorel.lounge.customer.data.FashionPreference;

// Ordinal lookup table for switches over FashionPreference.
public abstract class FashionPreferenceMapping {
    public static final int[] $SwitchMap$de$zalando$lounge$customer$data$FashionPreference;

    static {
        int[] mapping = new int[FashionPreference.values().length];
        // A constant missing at runtime just leaves its slot at 0 instead of failing class
        // initialization.
        try {
            mapping[FashionPreference.WOMENS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[FashionPreference.MENS.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[FashionPreference.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$de$zalando$lounge$customer$data$FashionPreference = mapping;
    }
}
