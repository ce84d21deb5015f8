/*
 * Shared singleton that configures BooleanExperimentSpecs with the key "expired_empty_cart",
 * LegacyEmptyExpiredCartExperiment.INSTANCE as its legacy definition, and the number 14.
 */
package de.fenrorel.lounge.cart.domain;

import de.fenrorel.lounge.abtesting.BooleanExperimentSpecs;

public final class EmptyExpiredCartExperiment extends BooleanExperimentSpecs {

    public static final EmptyExpiredCartExperiment INSTANCE = new EmptyExpiredCartExperiment();

    private EmptyExpiredCartExperiment() {
        super("expired_empty_cart", LegacyEmptyExpiredCartExperiment.INSTANCE, 14);
    }
}
