/*
 * Declares one shared feature toggle object whose constructor passes the key
 * "free_delivery_octopus_toggle" and false to FeatureToggle.
 */
package de.fenrorel.lounge.featuretoggle;

import toggle.FeatureToggle;

public final class AllowFreeDeliveryFromOctopus extends FeatureToggle {

    public static final AllowFreeDeliveryFromOctopus INSTANCE = new AllowFreeDeliveryFromOctopus();

    /**
     * Private, so INSTANCE is the only object of this class.
     */
    private AllowFreeDeliveryFromOctopus() {
        super("free_delivery_octopus_toggle", false);
    }
}
