/*
 * Names the events that can be tracked, each carrying a fixed string exposed through the
 * TrackingValueProvider contract by getTrackingValue. Unlike the other enums here, it overrides
 * toString to return that same string, so concatenation or String.valueOf on a constant produces
 * the event string, such as "add_to_cart", instead of the constant name. ENTRIES is filled once
 * from values() at class initialization, and getEntries returns it unchanged.
 */
package de.fenrorel.lounge.tracking.ga;

import ch.a_2;
import app.consent2.TrackingValueProvider;

public enum EventNames implements TrackingValueProvider {
    ADD_WIDGET("add_widget"),
    APP_BACKGROUND("app_background"),
    APP_FOREGROUND("app_foreground"),
    APP_OPEN("app_open"),
    BEGIN_ACCOUNT_DELETION("begin_account_deletion"),
    BEGIN_LOGIN("begin_login"),
    BEGIN_MIGRATION("begin_migration"),
    BEGIN_ORDER_CANCEL("begin_order_cancel"),
    BEGIN_ORDER_RETURN("begin_order_return"),
    BEGIN_PLUS_SIGNUP("begin_plus_signup"),
    BEGIN_REGISTER("begin_register"),
    CANCEL_MIGRATION("cancel_migration"),
    CANCEL_NOTIFICATION("cancel_notification"),
    CANCEL_PLUS_MEMBERSHIP("cancel_plus_membership"),
    CANCEL_PLUS_SIGNUP("cancel_plus_signup"),
    CLOSE_FILTER("close_filter"),
    CLOSE_NOTIFICATION("close_notification"),
    CLOSE_PLUS_SIGNUP("close_plus_signup"),
    CLOSE_REGISTER("close_register"),
    COMPLETE_MIGRATION("complete_migration"),
    COMPLETE_PLUS_SIGNUP("complete_plus_signup"),
    CONFIRM_FILTER("confirm_filter"),
    CONFIRM_NOTIFICATION("confirm_notification"),
    CONFIRM_ORDER_CANCEL("confirm_order_cancel"),
    CONFIRM_ORDER_RETURN("confirm_order_return"),
    CONFIRM_SORTING("confirm_sorting"),
    CONTINUE_LOGIN("continue_login"),
    CONTINUE_PLUS_SIGNUP("continue_plus_signup"),
    CONTINUE_REGISTER("continue_register"),
    DEEPLINK_OPEN("deeplink_open"),
    DELETE_SHIPPING_INFO("delete_shipping_info"),
    DELETE_WIDGET("delete_widget"),
    DESELECT_CALENDAR_ALERT("deselect_calendar_alert"),
    DESELECT_FILTER("deselect_filter"),
    /**
     * The ECOMMERCE_ constants drop their prefix in the string, so ECOMMERCE_PURCHASE reports
     * "purchase". The strings still stay unique within this enum.
     */
    ECOMMERCE_ADD_PAYMENT_INFO("add_payment_info"),
    ECOMMERCE_ADD_SHIPPING_INFO("add_shipping_info"),
    ECOMMERCE_ADD_TO_CART("add_to_cart"),
    ECOMMERCE_BEGIN_CHECKOUT("begin_checkout"),
    ECOMMERCE_PURCHASE("purchase"),
    ECOMMERCE_REMOVE_FROM_CART("remove_from_cart"),
    ECOMMERCE_SELECT_ITEM("select_item"),
    ECOMMERCE_SELECT_PROMOTION("select_promotion"),
    ECOMMERCE_VIEW_CART("view_cart"),
    ECOMMERCE_VIEW_ITEM("view_item"),
    ECOMMERCE_VIEW_ITEM_LIST("view_item_list"),
    ECOMMERCE_VIEW_PROMOTION("view_promotion"),
    EDIT_NOTIFICATION("edit_notification"),
    ERROR_CONTENT("error_content"),
    FILE_DOWNLOAD("file_download"),
    FIRST_OPEN("first_open"),
    /**
     * The string is "initiate_reclaim", without the word order, so it cannot be rebuilt from the
     * constant name.
     */
    INITIATE_ORDER_RECLAIM("initiate_reclaim"),
    LEAD("lead"),
    MANAGE_PLUS_MEMBERSHIP("manage_plus_membership"),
    OPEN_ACCOUNT_DETAILS("open_account_details"),
    OPEN_SHIPPING_INFO("open_shipping_info"),
    /**
     * "%s" is a java.util.Formatter specifier, so if this string is used as a format pattern the
     * argument's text replaces it whole; for example, String.format("%s", "custom_event") gives
     * "custom_event".
     */
    PLACEHOLDER("%s"),
    RESET_FILTER("reset_filter"),
    REVIEW_SHIPPING_INFO("review_shipping_info"),
    SAVE_ACCOUNT_DETAILS("save_account_details"),
    SAVE_FILTER("save_filter"),
    SAVE_SHIPPING_INFO("save_shipping_info"),
    SCREEN_VIEW("screen_view"),
    SEARCH_APPLIED("search_applied"),
    SEARCH_INITIATE("search_initiate"),
    SELECT_CALENDAR_ALERT("select_calendar_alert"),
    SELECT_CONTENT("select_content"),
    SELECT_FILTER("select_filter"),
    SELECT_NOTIFICATION("select_notification"),
    SELECT_SHIPPING_INFO("select_shipping_info"),
    SELECT_SORTING("select_sorting"),
    SELECT_WIDGET("select_widget"),
    SHARE("share"),
    SHOW_SIZE("show_size"),
    SUBMIT_NOTIFICATION("submit_notification"),
    SUBSCRIBE_NEWSLETTER("subscribe_newsletter"),
    SWIPE_FILTER("swipe_filter"),
    SWIPE_PLUS_SIGNUP("swipe_plus_signup"),
    UNSUBSCRIBE_NEWSLETTER("unsubscribe_newsletter"),
    VIDEO_START("video_start"),
    VIEW_CONTENT("view_content"),
    VIEW_FILTER("view_filter"),
    VIEW_NOTIFICATION("view_notification"),
    VIEW_PAYMENT_INFO("view_payment_info"),
    VIEW_PLUS_MEMBERSHIP("view_plus_membership"),
    VIEW_PLUS_SIGNUP("view_plus_signup");

    /**
     * Created once from values() in declaration order, so adding a constant changes what
     * getEntries exposes.
     */
    private static final Ni.a_2 ENTRIES =
            a_2.r(EventNames.values());
    private final String trackingValue;

    EventNames(String trackingValue) {
        this.trackingValue = trackingValue;
    }

    public static Ni.a_2 getEntries() {
        return ENTRIES;
    }

    /**
     * Satisfies TrackingValueProvider by returning the string fixed at construction.
     */
    @Override
    public String getTrackingValue() {
        return trackingValue;
    }

    /**
     * With this override, toString no longer gives the constant name, but valueOf still matches on
     * name(): valueOf("SHARE") works, while valueOf("share") throws IllegalArgumentException.
     */
    @Override
    public String toString() {
        return getTrackingValue();
    }
}
