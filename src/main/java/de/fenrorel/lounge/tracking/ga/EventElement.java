/*
 * Maps each tracked UI element to a fixed lowercase string that getTrackingValue returns, so
 * callers pass a typed constant and read the string only where they need it. The constructor
 * stores each constant's string in one final field, and nothing changes it afterwards. ENTRIES is
 * filled once during class initialization from values(), and getEntries returns that same stored
 * object on every call. Because toString is not overridden, printing a constant gives its name,
 * such as "ADD_TO_CART_CTA", not its tracking value "add_to_cart_cta".
 */
package de.fenrorel.lounge.tracking.ga;

import ch.a_2;

public enum EventElement {
    /**
     * Each tracking string is unique within this enum and is written out by hand rather than
     * derived from name(). Most are the constant name in lower case, but not all, so never compute
     * one from the other.
     */
    ACCOUNT_DELETION("account_deletion"),
    ADD_TO_CART_CTA("add_to_cart_cta"),
    ALL_FILTER("all_filter"),
    APP_SMART_BANNER("app_smart_banner"),
    AVAILABLE_FOR_ALL("available_for_all"),
    BANNER("banner"),
    BEST_DEAL_CAROUSEL("best_deal_carousel"),
    BRAND_FILTER("brand_filter"),
    BRAND_NAME("brand_name"),
    BRAND_RECOMMENDATION("brand_recommendation"),
    BRAZE_BANNER("braze_banner"),
    BUTTON("button"),
    CARE_FLYOUT("care_flyout"),
    CART_EXPIRED("cart_expired"),
    CART_POPUP("cart_popup"),
    CART("cart"),
    CATALOG_FILTER("catalog_filter"),
    CATALOG_IMAGE("catalog_image"),
    CATEGORY_FILTER("category_filter"),
    CATEGORY_RECOMMENDATION("category_recommendation"),
    CATEGORY_TAB("category_tab"),
    CHECKOUT_ERROR_POPUP("checkout_error_popup"),
    CHECKOUT_UNEXPECTED_ERROR("checkout_unexpected_error"),
    COLOR_FILTER("color_filter"),
    COLOR_RECOMMENDATION("color_recommendation"),
    COLOR_SELECTION("color_selection"),
    COMPROMISED_PASSWORD_BANNER("compromised_password_banner"),
    CONTINUE_SHOPPING("continue_shopping"),
    CROSS_CAMPAIGN_BRAND("cross_campaign_brand"),
    CROSS_CAMPAIGN_FILTER("cross_campaign_filter"),
    DELIVERY_BANNER("delivery_banner"),
    DETAILS_FLYOUT("details_flyout"),
    DOI_EMAIL_BANNER("doi_email_banner"),
    DOI_EMAIL("doi_email"),
    EMPTY_CART("empty_cart"),
    ENERGY_MODAL("energy_modal"),
    EXPIRED_ITEM("expired_item"),
    EXPIRED_ITEMS_AVAILABLE_POPUP("expired_items_available_popup"),
    EXPOSED_CATEGORY_FILTER("exposed_category_filter"),
    FAQ_REGISTER("faq_register"),
    FEATURE_DISCOVERY("feature_discovery"),
    FILTER("filter"),
    FULLSCREEN_IMAGE("fullscreen_image"),
    GET_INSPIRED("get_inspired"),
    GET_RECOMMENDATION("get_recommendation"),
    GRE_CAROUSEL("gre_carousel"),
    HANDLING_FEE("handling_fee"),
    HERO_BANNER("hero_banner"),
    IMAGE("image"),
    INAPP("inapp"),
    INSTRUCTIONS_LAYOUT("instructions_layout"),
    ITEM("item"),
    LAST_SEEN_EXPIRED_ITEM("last_seen_expired_item"),
    LAST_SEEN_VIEWED_ITEM("last_seen_viewed_item"),
    LAST_SEEN("last_seen"),
    LEGALFORM_SOLVENCY("legalform_solvency"),
    LIVE_CAMPAIGN("live_campaign"),
    LOYALTY_FREE_DELIVERY("loyalty_free_delivery"),
    LOYALTY_ONBOARDING("loyalty_onboarding"),
    LOYALTY_OPT_IN_BANNER("loyalty_opt_in_banner"),
    LOYALTY_OPT_IN_FOOTER("loyalty_opt_in_footer"),
    LOYALTY_OPT_IN_MODAL("loyalty_opt_in_modal"),
    LOYALTY_POINTS("loyalty_points"),
    LOYALTY_WELCOME("loyalty_welcome"),
    MANUFACTURER_LAYOUT("manufacturer_layout"),
    MATERIAL_FILTER("material_filter"),
    MATERIAL_FLYOUT("material_flyout"),
    MEASUREMENT_FLYOUT("measurement_flyout"),
    MESSAGE("message"),
    MINI_CART("mini_cart"),
    MULTI_SIZE_CONFLICT("multi_size_conflict"),
    MY_FILTER("my_filter"),
    NAVIGATION_HEADER("navigation_header"),
    NAVIGATION("navigation"),
    NEWSLETTER_BANNER("newsletter_banner"),
    NEXT_EA_CAMPAIGN("next_ea_campaign"),
    ONBOARDING_RECOMMENDATION_SIZE("onboarding_recommendation_size"),
    ORDER_DETAILS("order_details"),
    ORDER_FILTER("order_filter"),
    ORDER_RETURN("order_return"),
    ORDER_TRACKING_DETAILS("order_tracking_details"),
    ORDER_TRACKING("order_tracking"),
    PAY_BOTTOM("pay_bottom"),
    PDP("pdp"),
    PLATFORM_JOURNEY_EDUCATION_MESSAGE("platform_journey_education_message"),
    PLATFORM_JOURNEY("platform_journey"),
    PLUS_EXCLUSIVE_BANNER("plus_exclusive_banner"),
    PLUS_EXCLUSIVE_CATALOG("plus_exclusive_catalog"),
    PLUS_SIGNUP_BANNER("plus_signup_banner"),
    PLUS_SIGNUP_CTA("plus_signup_cta"),
    PLUS_SIGNUP("plus_signup"),
    POPULAR_NEAR_YOU_CAROUSEL("popular_near_you_carousel"),
    POPUP_CART_EXPIRY("popup_cart_expiry"),
    POPUP_CART_POSTPONE("popup_cart_postpone"),
    PRICE_FILTER("price_filter"),
    PRODUCT_BLOCK("product_block"),
    PRODUCT_HIGHLIGHT("product_highlight"),
    PRODUCT_SHEET("product_sheet"),
    PUSH_NOTIFICATION("push_notification"),
    QUANTITY_PLUS("quantity_plus"),
    RECOMMENDATION("recommendation"),
    RECOMMENDED_FLAG_SIZE("recommended_flag_size"),
    RECOMMENDED_SIZE("recommended_size"),
    RECOMMENDED("recommended"),
    REFERENCE_ITEM_ONBOARDING_BRAND("reference_item_onboarding_brand"),
    REFERENCE_ITEM_ONBOARDING_SIZE("reference_item_onboarding_size"),
    REFERENCE_ITEM_ONBOARDING("reference_item_onboarding"),
    RELATED_CAMPAIGN("related_campaign"),
    RESERVED_CART("reserved_cart"),
    RESERVED_FOR_ME("reserved_for_me"),
    RESERVED_FOR_SOMEONE_ELSE("reserved_for_someone_else"),
    RESERVED_ITEMS_REFRESH("reserved_items_refresh"),
    RETURN_LABEL("return_label"),
    RICH_TEXT("rich_text"),
    SAC_CAROUSEL("sac_carousel"),
    SAFETY_INFORMATION_LAYOUT("safety_information_layout"),
    SEARCH_BAR("search_bar"),
    SEARCH_CATALOG("search_catalog"),
    SEARCH_HISTORY("search_history"),
    SEARCH_INLINE_MESSAGE("search_inline_message"),
    SEE_ALL_BUTTON("see_all_button"),
    SIMILAR_BRAND_CAROUSEL("similar_brand_carousel"),
    SIZE_CALCULATOR("size_calculator"),
    SIZE_FILTER("size_filter"),
    SIZE_SELECTION("size_selection"),
    SOLD_OUT("sold_out"),
    SORTING("sorting"),
    SYSTEM_NOTIFICATION("system_notification"),
    THB("thb"),
    TOOLTIP("tooltip"),
    /**
     * Here the string differs from the name: TODAYS_DEALS_CAROUSEL returns "deals_today_carousel"
     * and TODAYS_DEALS_SCREEN returns "new_deals", so a lookup by lowercased name would miss both.
     */
    TODAYS_DEALS_CAROUSEL("deals_today_carousel"),
    TODAYS_DEALS_SCREEN("new_deals"),
    TOP_DEAL_CAROUSEL("top_deal_carousel"),
    /**
     * TOP_PICKS_BANNER and TOP_PICKS return "tp4u_banner" and "tp4u", so any reverse lookup from a
     * received string must compare getTrackingValue, not name().
     */
    TOP_PICKS_BANNER("tp4u_banner"),
    TOP_PICKS("tp4u"),
    UNRESERVED_CART("unreserved_cart"),
    UPCOMING_FLOATING_MODULE("upcoming_floating_module"),
    UPCOMING("upcoming"),
    USP_BAR("usp_bar"),
    VIEWED_TAB("viewed_tab"),
    WELCOME_VOUCHER("welcome_voucher");

    /**
     * Built from values(), which lists constants in declaration order, so adding or moving a
     * constant changes the contents and order that getEntries callers see. It is created once,
     * when the enum class initializes.
     */
    private static final Ni.a_2 ENTRIES =
            a_2.r(EventElement.values());
    /**
     * Set only by the constructor and final, so each constant keeps the string it was declared
     * with for the life of the process.
     */
    private final String trackingValue;

    EventElement(String trackingValue) {
        this.trackingValue = trackingValue;
    }

    /**
     * Returns the shared ENTRIES object itself rather than building a new one per call.
     */
    public static Ni.a_2 getEntries() {
        return ENTRIES;
    }

    /**
     * Returns the stored string with no lookup or formatting, so the result for a constant never
     * varies; for example, HERO_BANNER gives "hero_banner" on every call.
     */
    public final String getTrackingValue() {
        return trackingValue;
    }
}
