/*
 * Assigns every app screen a dotted tracking string and exposes it through the TrackingKeyProvider
 * interface, so code that takes a provider can send any constant's string without knowing this
 * enum. The constructor stores the string, getTrackingValue returns it, and toString delegates to
 * it, so string concatenation of a constant yields the dotted value. getEntries hands out one list
 * of all constants, built once when the class loads.
 */
package de.fenrorel.lounge.tracking.ga;

import enums.EnumEntryList;
import com.google.common.util.concurrent.EnumEntryLists;

import app.consent2.TrackingKeyProvider;

/**
 * Screen identifiers for tracking. The dotted string is the value sent, not the constant name:
 * SOLNOMEX sends "campaign_overview" and PRELIMINARY_CART sends "checkout.error". Renaming a
 * constant leaves tracking unchanged, but editing a string changes it.
 */
public enum ScreenNames implements TrackingKeyProvider {
    ADDRESS("my_account.address"),
    ADDRESS_SUGGESTION("my_account.address.confirm"),
    ADD_TO_CART_POPUP("cart.popup"),
    CART("cart"),
    CART_EMPTY("cart.empty"),
    /**
     * Both "system.prompt." and "system_prompt." occur as prefixes in this list, and each string
     * is sent verbatim, so a search by prefix needs both spellings.
     */
    CART_EXPIRED("system.cart_expired"),
    CART_EXPIRE_NOTIFICATION("system.prompt.cart_expiry_notification"),
    CART_NOTIFICATION_PERMISSION("system_prompt.cart.notification_permission"),
    CATALOG("catalog"),
    CATALOG_EARLY_ACCESS("catalog.early_access"),
    /**
     * The catalog, pdp and viewed groups each repeat the same five reference_item_onboarding
     * suffixes under their own prefix; adding a step to one group leaves the other groups
     * unchanged.
     */
    CATALOG_RIO_BRAND_SELECTION("catalog.reference_item_onboarding.brand_selection"),
    CATALOG_RIO_GET_RECOMMENDATION_CONFIRM("catalog.reference_item_onboarding.get_recommendation_confirm"),
    CATALOG_RIO_RECOMMENDATION_SOLD_OUT("catalog.reference_item_onboarding.recommendation_sold_out"),
    CATALOG_RIO_RECOMMENDATION_UNAVAILABLE("catalog.reference_item_onboarding.recommendation_unavailable"),
    CATALOG_RIO_SIZE_SELECTION("catalog.reference_item_onboarding.size_selection"),
    CHECKOUT_ADDRESS_STEP("checkout.address"),
    CHECKOUT_CONFIRM_STEP("checkout.confirm"),
    CHECKOUT_PAYMENT_STEP("checkout.payment"),
    CHECKOUT_SUCCESS_STEP("checkout.success"),
    CROSS_CAMPAIGN_BRAND("cross_campaign.brand"),
    CROSS_CAMPAIGN_CATEGORIES_FILTER_LVL_1("cross_campaign.categories.filter_level_1"),
    CROSS_CAMPAIGN_CATEGORIES_FILTER_LVL_2("cross_campaign.categories.filter_level_2"),
    CROSS_CAMPAIGN_CATEGORIES_FILTER_LVL_3("cross_campaign.categories.filter_level_3"),
    EDIT_EMAIL("my_account.personal_data.email"),
    FILTER("catalog.filter"),
    INAPP_COMMERCIAL("inapp.commercial"),
    LAST_SEEN("viewed"),
    LAST_SEEN_ALL_ARTICLES("viewed.all_articles"),
    LAST_SEEN_EXPIRED_ARTICLES("viewed.expired_articles"),
    LOGIN_NOTIFICATION_PERMISSION("system_prompt.login.notification_permission"),
    LOYALTY_ONBOARDING("loyalty.onboarding"),
    MULTISIZE_SELECTION("multisizeconflict"),
    MYACCOUNT("my_account"),
    SOLNOMEX("campaign_overview"),
    NOTIFICATION_PERMISSION("system.prompt.notification_permission"),
    ONBOARDING("onboarding"),
    ONBOARDING_ABOUT("onboarding.about"),
    ONBOARDING_CAMPAIGN_PREVIEW("onboarding.login.campaign_preview"),
    ONBOARDING_CONFIRM_PASSWORD("onboarding.login.confirm_password"),
    ONBOARDING_LOGIN("onboarding.login"),
    ONBOARDING_REGISTER("onboarding.register"),
    ONBOARDING_TNC("onboarding.login.tnc"),
    ORDERS("my_account.orders_and_returns"),
    ORDERS_CANCELLATION("my_account.cancellation"),
    ORDERS_DETAILS("my_account.orders_and_returns.order_details"),
    ORDERS_OVERVIEW("my_account.orders_and_returns.order_overview"),
    ORDERS_RETURN_SUCCESS("my_account.orders_returns.return_success"),
    PASSWORD_EDIT("my_account.more.password_edit"),
    PDP("pdp"),
    PDP_EARLY_ACCESS("pdp.early_access"),
    PDP_RIO_BRAND_SELECTION("pdp.reference_item_onboarding.brand_selection"),
    PDP_RIO_GET_RECOMMENDATION_CONFIRM("pdp.reference_item_onboarding.get_recommendation_confirm"),
    PDP_RIO_RECOMMENDATION_SOLD_OUT("pdp.reference_item_onboarding.recommendation_sold_out"),
    PDP_RIO_RECOMMENDATION_UNAVAILABLE("pdp.reference_item_onboarding.recommendation_unavailable"),
    PDP_RIO_SIZE_SELECTION("pdp.reference_item_onboarding.size_selection"),
    PERSONAL_DETAILS("my_account.personal_data"),
    PLUS_EDUCATION_STEP("plus.education_step"),
    PLUS_EXCLUSIVE_ONBOARDING("plus.exclusive_onboarding"),
    PLUS_MEMBERSHIP_PAGE("my_account.plus_membership"),
    PLUS_ONBOARDING("plus.onboarding"),
    PLUS_PAYMENT_PAGE("plus.payment_page"),
    PLUS_SUBSCRIPTION_SUCCESS("plus.success"),
    PRELIMINARY_CART("checkout.error"),
    SEARCH_CATALOG("catalog.search"),
    SEARCH_LANDING_PAGE("search"),
    SETTINGS("my_account.more"),
    SETTINGS_CONTACT("my_account.more.contact"),
    SETTINGS_CONTACT_FORM("my_account.more.contact_form"),
    SETTINGS_HELP("my_account.more.help"),
    SETTINGS_LEGAL("my_account.more.legal_notice"),
    SETTINGS_NEWSLETTER("my_account.newsletter_preferences"),
    SETTINGS_PRIVACY("my_account.more.privacy_policy"),
    SETTINGS_TNC("my_account.more.tnc"),
    SIRI_ORDER_STATUS("system.siri_shortcut.order_status"),
    TODAYS_DEALS("new_deals"),
    VIEWED_RIO_BRAND_SELECTION("viewed.reference_item_onboarding.brand_selection"),
    VIEWED_RIO_GET_RECOMMENDATION_CONFIRM("viewed.reference_item_onboarding.get_recommendation_confirm"),
    VIEWED_RIO_RECOMMENDATION_SOLD_OUT("viewed.reference_item_onboarding.recommendation_sold_out"),
    VIEWED_RIO_RECOMMENDATION_UNAVAILABLE("viewed.reference_item_onboarding.recommendation_unavailable"),
    VIEWED_RIO_SIZE_SELECTION("viewed.reference_item_onboarding.size_selection"),
    WIDGET("widget"),
    ;
    
    /**
     * Built after the constants, since Java initializes enum constants before other static fields,
     * so values() already holds all of them; values() returns a new array on each call, and
     * caching here gives getEntries one shared list.
     */
    private static final EnumEntryList $ENTRIES = EnumEntryLists.of(values());
    /**
     * Set once in the constructor; nothing checks that it is non-null or unique across constants.
     */
    private final String trackingValue;

    @Override
    public String getTrackingValue() {
        return trackingValue;
    }

    @Override
    public String toString() {
        return getTrackingValue();
    }

    /**
     * Enum constructors run once per constant during class initialization; the argument in each
     * constant's parentheses becomes trackingValue.
     */
    ScreenNames(String trackingValue) {
        this.trackingValue = trackingValue;
    }

    /**
     * Returns the cached list on every call rather than a fresh copy.
     */
    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
