/*
 * Message kinds tracked for catalog search, no results and low confidence, each holding a fixed
 * content id string returned by getContentId; getEntries returns the list built once from
 * values().
 */
package de.fenrorel.lounge.catalog.search;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SearchCatalogTracker$SearchCatalogMessageType {

    NO_RESULTS("no_results"),
    LOW_CONFIDENCE("low_confidence");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String contentId;

    SearchCatalogTracker$SearchCatalogMessageType(final String contentId) {
        this.contentId = contentId;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getContentId() {
        return contentId;
    }
}
