/*
 * Holds the only instance of the toggle keyed android_order_delay_message, created with true as
 * FeatureToggle's second argument.
 */
package de.fenrorel.lounge.featuretoggle;

import toggle.FeatureToggle;

public final class OrderDelayMessage extends FeatureToggle {
    public static final OrderDelayMessage INSTANCE = new OrderDelayMessage();

    private OrderDelayMessage() {
        super("android_order_delay_message", true);
    }
}
