/*
 * Singleton boolean experiment spec registered under the key "expired_empty_cart". The private
 * constructor makes INSTANCE the only instance.
 */
package de.fenrorel.lounge.cart.config;

import de.fenrorel.lounge.abtesting.BooleanExperimentSpecs;

public final class EmptyExpiredCartExperiment extends BooleanExperimentSpecs {

  public static final EmptyExpiredCartExperiment INSTANCE = new EmptyExpiredCartExperiment();

  private EmptyExpiredCartExperiment() {
    super("expired_empty_cart", 14);
  }
}
