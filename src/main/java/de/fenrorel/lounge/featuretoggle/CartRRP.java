/*
 * Holds the only instance of the toggle keyed android_cart_rrp_enabled, created with false as
 * FeatureToggle's second argument.
 */
package de.fenrorel.lounge.featuretoggle;

import toggle.FeatureToggle;

public final class CartRRP extends FeatureToggle {
    public static final CartRRP INSTANCE = new CartRRP();

    private CartRRP() {
        super("android_cart_rrp_enabled", false);
    }
}
