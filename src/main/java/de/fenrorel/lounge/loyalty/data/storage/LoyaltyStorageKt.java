/*
 * Keeps the preference key names for loyalty state, along with the session-number thresholds for
 * showing onboarding.
 */
package de.fenrorel.lounge.loyalty.data.storage;

public final class LoyaltyStorageKt {
    private static final String KEY_LOYALTY_INFO_POPUP_SHOWN_TIER = "KEY_LOYALTY_INFO_POPUP_SHOWN_TIER";
    /**
     * Lookups use the key string, not the constant name, so renaming the constant is harmless but
     * editing the string changes which stored entry is read.
     */
    private static final String KEY_FREE_DELIVERY_BOTTOM_SHEET_SHOWN_DATE = "KEY_FREE_DELIVERY_MODAL_SHOWN_DATE";
    private static final String KEY_IS_NEW_APP_SESSION = "KEY_IS_NEW_APP_SESSION";
    private static final String KEY_ELIGIBLE_ONBOARDING_BLOCKED_BY_OPT_IN = "KEY_ELIGIBLE_ONBOARDING_BLOCKED_BY_OPT_IN";
    private static final String KEY_PDP_OPT_IN_SESSION = "KEY_PDP_OPT_IN_SESSION";
    private static final String KEY_ONBOARDING_SESSION = "KEY_ONBOARDING_SESSION";
    private static final String KEY_ELIGIBLE_ONBOARDING_SHOWN_COUNT = "KEY_ELIGIBLE_ONBOARDING_SHOWN_COUNT";
    private static final String KEY_ELIGIBLE_ONBOARDING_SHOWN_DATE = "KEY_ELIGIBLE_ONBOARDING_SHOWN_DATE";

    /**
     * Session number for the low case; it holds the same value, 2, as the eligible minimum below,
     * but the two are separate constants.
     */
    public static final int SESSION_NUMBER_FOR_LOW = 2;

    /**
     * Minimum amount of sessions to show it for eligible. Eligible shows from session #2
     */
    public static final int MIN_SESSION_NUMBER_FOR_ELIGIBLE_ONBOARDING = 2;
}
