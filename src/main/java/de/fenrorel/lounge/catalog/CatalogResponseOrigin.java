/*
 * Enumerates eight origins a catalog response can have, each tied to a fixed lowercase
 * discriminator string that getDiscriminator returns; getEntries hands out one list built from
 * values().
 */
package de.fenrorel.lounge.catalog;

import enums.EnumEntryList;

import com.google.common.util.concurrent.EnumEntryLists;

public enum CatalogResponseOrigin {
    UNSET("unset"),
    TOP_PICKS("top_picks_catalog"),
    CAMPAIGN_CATALOG_PAGING("campaign_catalog_paging"),
    CAMPAIGN_CATALOG_CURSOR("campaign_catalog_cursor"),
    CCF_CATALOG_PAGING("ccf_catalog_paging"),
    CCF_CATALOG_CURSOR("ccf_catalog_cursor"),
    SEARCH_CATALOG_CURSOR("search_catalog_cursor"),
    SEMANTIC_ARTICLES("semantic_articles_catalog");

    /**
     * Built once when the enum class initialises, so every getEntries call returns the same list
     * object.
     */
    private static final EnumEntryList $ENTRIES = EnumEntryLists.of(values());
    /**
     * Set once per constant by the constructor; the strings differ from the constant names, for
     * example TOP_PICKS carries "top_picks_catalog".
     */
    private final String discriminator;

    CatalogResponseOrigin(String discriminator) {
        this.discriminator = discriminator;
    }

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

    public String getDiscriminator() {
        return discriminator;
    }
}
