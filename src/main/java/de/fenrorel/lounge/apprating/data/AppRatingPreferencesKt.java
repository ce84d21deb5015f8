/*
 * Declares five private preference-key strings for app rating: an enabled flag, a
 * first-checkout-after-install flag, a checkout count since rating was last shown, a last shown
 * date and a last version number.
 */
package de.fenrorel.lounge.apprating.data;

public final class AppRatingPreferencesKt {
    private static final String PREF_APP_RATING_ENABLED = "pref_app_rating_enabled";
    private static final String PREF_IS_FIRST_CHECKOUT_AFTER_INSTALL = "pref_is_first_checkout_after_install";
    private static final String PREF_CHECKOUT_COUNT_SINCE_LAST_APP_RATING_SHOWED = "pref_checkout_count_since_last_app_rating_showed";
    private static final String PREF_LAST_APP_RATING_BAR_SHOW_DATE = "pref_last_app_rating_bar_show_date";
    private static final String PREF_LAST_APP_RATING_VERSION_NUMBER = "pref_last_app_rating_version_number";
}
