/*
 * Package-private singleton that supplies BooleanExperiment with fixed constructor values: the
 * number 240, a readable name, a UUID-formatted identifier string, a control label, a variant
 * label and false.
 */
package de.fenrorel.lounge.cart.config;

import de.fenrorel.lounge.abtesting.BooleanExperiment;

final class LegacyExpiredArticlePushNotificationExperiment extends BooleanExperiment {

    public static final LegacyExpiredArticlePushNotificationExperiment INSTANCE = new LegacyExpiredArticlePushNotificationExperiment();

    private LegacyExpiredArticlePushNotificationExperiment() {
        // The arguments are positional, so their order must match the BooleanExperiment
        // constructor.
        super(
            240,
            "Post Shopping - Expired Article Push Notification",
            "7d4544e6-faa1-4c91-8fd5-0f4b597ec9e2",
            "control_no_communication",
            "variant_push_notification",
            false
        );
    }
}
