/*
 * Maps each partner reached through Adjust to the fixed partner name string that getPartnerName
 * returns, and keeps an entries list built once in declaration order.
 */
package de.fenrorel.lounge.tracking.tool;

import com.google.common.util.concurrent.EnumEntryLists;

import enums.EnumEntries;

public enum AdjustPartner {
    TIKTOK("tiktok_san"),
    SNAPCHAT("snapchat");

    private static final EnumEntries $ENTRIES = EnumEntryLists.of(values());
    private final String partnerName;

    private AdjustPartner(String partnerName) {
        this.partnerName = partnerName;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getPartnerName() {
        return this.partnerName;
    }
}
