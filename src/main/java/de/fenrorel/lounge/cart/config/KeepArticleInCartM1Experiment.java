/*
 * Singleton boolean experiment spec under the key "keep_article_in_cart". The private constructor
 * makes INSTANCE the only instance.
 */
package de.fenrorel.lounge.cart.config;

import de.fenrorel.lounge.abtesting.BooleanExperimentSpecs;

public final class KeepArticleInCartM1Experiment extends BooleanExperimentSpecs {

  public static final KeepArticleInCartM1Experiment INSTANCE = new KeepArticleInCartM1Experiment();

  private KeepArticleInCartM1Experiment() {
    super("keep_article_in_cart", 14);
  }
}
