/*
 * Holds the single boolean experiment spec keyed "order_tracking_improvement", passing 14 to the
 * base class; the private constructor keeps INSTANCE unique.
 */
package de.fenrorel.lounge.order.config;

import de.fenrorel.lounge.abtesting.BooleanExperimentSpecs;

public final class OrderTrackingImprovementExperiment extends BooleanExperimentSpecs {
    public static final OrderTrackingImprovementExperiment INSTANCE = new OrderTrackingImprovementExperiment();

    private OrderTrackingImprovementExperiment() {
        super("order_tracking_improvement", 14);
    }
}
