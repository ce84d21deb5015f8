/*
 * Maps each FashionPreference ordinal to a small case number (WOMENS 1, MENS 2, NONE 3) for switch
 * dispatch; any constant not listed keeps slot value 0.
 */
package app.authentication.sso;

import de.fenrorel.lounge.customer.data.FashionPreference;

public abstract class FashionPreferenceSwitchMap {
    public static final int[] $SwitchMap$de$zalando$lounge$customer$data$FashionPreference;

    static {
        int[] iArr = new int[FashionPreference.values().length];
        // Each assignment sits in its own try, so a constant missing at run time leaves its slot
        // at 0 instead of failing class initialization.
        try {
            iArr[FashionPreference.WOMENS.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[FashionPreference.MENS.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[FashionPreference.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$de$zalando$lounge$customer$data$FashionPreference = iArr;
    }
}
