package de.fenrorel.lounge.featuretoggle;

import jh.a0_2;

/**
 * Private constructor keeps INSTANCE the only object of this toggle.
 */
public final class AllowFreeDeliveryFromOctopus extends a0_2 {

    public static final AllowFreeDeliveryFromOctopus INSTANCE = new AllowFreeDeliveryFromOctopus();

    private AllowFreeDeliveryFromOctopus() {
        super("free_delivery_octopus_toggle", false, 4);
    }
}
