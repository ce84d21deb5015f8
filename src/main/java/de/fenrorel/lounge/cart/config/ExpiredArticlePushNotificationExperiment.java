/*
 * Singleton boolean experiment spec under the key "expired_article_retrieval_v2". Since the
 * constructor is private, every caller shares INSTANCE and the same key.
 */
package de.fenrorel.lounge.cart.config;

import de.fenrorel.lounge.abtesting.BooleanExperimentSpecs;

public final class ExpiredArticlePushNotificationExperiment extends BooleanExperimentSpecs {

  public static final ExpiredArticlePushNotificationExperiment INSTANCE =
      new ExpiredArticlePushNotificationExperiment();

  private ExpiredArticlePushNotificationExperiment() {
    super("expired_article_retrieval_v2", 14);
  }
}
