/*
 * Holds the single shared instance of a BooleanExperiment. The private constructor passes it a
 * number, a display name, an identifier, control and variant labels, and false.
 */
package de.fenrorel.lounge.order.config;

import de.fenrorel.lounge.abtesting.BooleanExperiment;

final class LegacyOrderTrackingImprovementExperiment extends BooleanExperiment {
    public static final LegacyOrderTrackingImprovementExperiment INSTANCE = new LegacyOrderTrackingImprovementExperiment();

    private LegacyOrderTrackingImprovementExperiment() {
        super(240, "Order Tracking Improvement",
                "d736a572-66fb-471b-8091-1967d86bb369",
                "control_order_tracking",
                "variant_detailed_order_tracking",
                false);
    }
}
