/*
 * Maps tracked error kinds to tracking strings; each is the lowercase constant name, for example
 * CHECKOUT_UNEXPECTED_ERROR to checkout_unexpected_error.
 */
package de.fenrorel.lounge.tracking.ga;

import com.google.common.util.concurrent.EnumEntryLists;
import enums.EnumEntryList;

public enum ErrorType {
    CART_ITEM_UNAVAILABLE("cart_item_unavailable"),
    /**
     * Onboarding errors come as three constants, ONBOARDING_LOGIN_ERROR, ONBOARDING_REGISTER_ERROR
     * and the general ONBOARDING_ERROR, each with its own string.
     */
    ONBOARDING_LOGIN_ERROR("onboarding_login_error"),
    ONBOARDING_REGISTER_ERROR("onboarding_register_error"),
    RENDER_ERROR("render_error"),
    ONBOARDING_ERROR("onboarding_error"),
    CHECKOUT_UNEXPECTED_ERROR("checkout_unexpected_error"),
    REFERENCE_ITEM_ONBOARDING_UNEXPECTED_ERROR("reference_item_onboarding_unexpected_error");
    
    private static final EnumEntryList ENTRIES = EnumEntryLists.of(values());
    private final String trackingValue;

    private ErrorType(String trackingValue) {
        this.trackingValue = trackingValue;
    }

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }

    public final String getTrackingValue() {
        return this.trackingValue;
    }
}
