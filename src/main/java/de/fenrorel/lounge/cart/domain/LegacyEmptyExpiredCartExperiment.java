/*
 * Package-private singleton fixing BooleanExperiment's constructor values;
 * EmptyExpiredCartExperiment, in the same package, passes this INSTANCE onward, so package-private
 * access is enough for that use.
 */
package de.fenrorel.lounge.cart.domain;

import de.fenrorel.lounge.abtesting.BooleanExperiment;

final class LegacyEmptyExpiredCartExperiment extends BooleanExperiment {

    public static final LegacyEmptyExpiredCartExperiment INSTANCE = new LegacyEmptyExpiredCartExperiment();

    private LegacyEmptyExpiredCartExperiment() {
        super(
            240,
            "Post Shopping - Empty Expired Cart",
            "5bfe8ade-c56c-480c-930e-53b0ee1a97c4",
            "control_regular_empty_cart",
            "variant_expired_empty_cart",
            false
        );
    }
}
