/*
 * Builds, once at class load, an int table indexed by TrackingGender ordinal so a switch can
 * branch on small numbers: MALE gives 1, FEMALE gives 2, and any other constant stays 0.
 */
package de.fenrorel.lounge.tracking.braze;

import de.fenrorel.lounge.tracking.TrackingCustomerProfile;

public abstract class BrazeGenderSwitchMap {
    public static final int[] $SwitchMap$de$zalando$lounge$tracking$TrackingCustomerProfile$TrackingGender;

    static {
        int[] iArr = new int[TrackingCustomerProfile.TrackingGender.values().length];
        // If a constant is missing at run time, the NoSuchFieldError is swallowed and its slot
        // stays 0.
        try {
            iArr[TrackingCustomerProfile.TrackingGender.MALE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[TrackingCustomerProfile.TrackingGender.FEMALE.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$de$zalando$lounge$tracking$TrackingCustomerProfile$TrackingGender = iArr;
    }
}
