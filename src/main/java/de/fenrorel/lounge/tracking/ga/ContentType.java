/*
 * Maps user interaction kinds to tracking strings; each string is its constant name in lowercase,
 * for example GO_TO_CART to go_to_cart.
 */
package de.fenrorel.lounge.tracking.ga;

import com.google.common.util.concurrent.EnumEntryLists;
import enums.EnumEntryList;

public enum ContentType {
    /**
     * Ordinals follow declaration order, so inserting or reordering constants shifts ordinal() and
     * the order of the entry list, but not the tracking strings.
     */
    ADD_BOTH("add_both"),
    ALLOW("allow"),
    CHANGE("change"),
    CHANGE_SIZE("change_size"),
    CLICK("click"),
    CLOSE("close"),
    CONTINUE_SHOPPING("continue_shopping"),
    DISABLED("disabled"),
    DONT_ALLOW("dont_allow"),
    EDIT("edit"),
    ENABLED("enabled"),
    EXPAND("expand"),
    COLLAPSE("collapse"),
    EXTEND("extend"),
    GO_TO_CART("go_to_cart"),
    IGNORE("ignore"),
    KEEP_ORIGINAL("keep_original"),
    NOTIFY_ME("notify_me"),
    OFF("off"),
    ON("on"),
    OPEN("open"),
    OPEN_EMAIL("open_email"),
    OPT_IN("opt_in"),
    REMOVE("remove"),
    RESEND("resend"),
    SEARCH("search"),
    SHARE("share"),
    SKIP("skip"),
    SUBMIT("submit"),
    SWIPE("swipe"),
    TURN_OFF("turn_off"),
    VIEW("view"),
    YES("yes"),
    ZOOM("zoom");
    
    private static final EnumEntryList ENTRIES = EnumEntryLists.of(values());
    private final String trackingValue;

    private ContentType(String trackingValue) {
        this.trackingValue = trackingValue;
    }

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }

    /**
     * Paired actions such as ON and OFF or ENABLED and DISABLED are separate constants, each with
     * its own string.
     */
    public final String getTrackingValue() {
        return this.trackingValue;
    }
}
