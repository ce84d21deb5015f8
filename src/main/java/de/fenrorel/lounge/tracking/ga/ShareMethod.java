/*
 * Lists the share channels that a share action can be tracked under, each stored with its
 * lowercase tracking string.
 */
package de.fenrorel.lounge.tracking.ga;

import enums.EnumEntryList;
import com.google.common.util.concurrent.EnumEntryLists;

public enum ShareMethod {
    FACEBOOK("facebook"),
    FB_MESSENGER("fb_messenger"),
    GMAIL("gmail"),
    /**
     * OTHER sits among the named channels; constant order affects ordinal() and the order of
     * getEntries, but not the string that is sent.
     */
    OTHER("other"),
    TELEGRAM("telegram"),
    VIBER("viber"),
    WHATSAPP("whatsapp"),
    MAIL("mail"),
    TWITTER("twitter"),
    MESSAGE("message"),
    AIRDROP("airdrop"),
    ;

    private static final EnumEntryList $ENTRIES = EnumEntryLists.of(values());
    private final String trackingValue;

    ShareMethod(String trackingValue) {
        this.trackingValue = trackingValue;
    }

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

    public final String getTrackingValue() {
        return trackingValue;
    }
}
