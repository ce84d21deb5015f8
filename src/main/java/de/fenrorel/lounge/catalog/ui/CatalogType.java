/*
 * Enumerates five catalog types, each carrying a fixed discriminator string, such as
 * "top_picks_catalog" for TOP_PICKS_CATALOG, and caches the entries once for getEntries().
 */
package de.fenrorel.lounge.catalog.ui;

import com.google.common.util.concurrent.EnumEntryLists;

public enum CatalogType {

    CATEGORY_CATALOG("category_catalog"),
    CAMPAIGN_CATALOG("campaign_catalog"),
    BRAND_CATALOG("brand_catalog"),
    TOP_PICKS_CATALOG("top_picks_catalog"),
    SEARCH_CATALOG("search_catalog");

    private static final enums.EnumEntries $ENTRIES = EnumEntryLists.of(values());
    /**
     * Set once per constant and distinct across all five, so it can tell the types apart.
     */
    private final String discriminator;

    CatalogType(String discriminator) {
        this.discriminator = discriminator;
    }

    public final String getDiscriminator$app_loungeExternalRelease() {
        return discriminator;
    }

    public static enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
