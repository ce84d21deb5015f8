/*
 * Lists where an article can come from and maps each source to a reco source string through
 * toRecoSource. getEntries returns a list of the constants built once from values().
 */
package de.fenrorel.lounge.tracking;

import com.google.common.util.concurrent.EnumEntryLists;

import entries.EnumEntryList;

public enum ArticleSource {
    MY_LOUNGE_RECO,

    PDP_RECO,

    PDP_COLOR_RECO,

    PDP_CATEGORY_RECO,

    CATALOG,

    RECENT_ARTICLE,

    CART_RECENT_ARTICLE,

    LAST_EXPIRED_CART,

    TOP_PICKS,

    TOP_PICKS_CATALOG,

    BEST_DEALS,

    CROSS_CAMPAIGN_FILTER,

    CROSS_CAMPAIGN_BRAND,

    DEEPLINK,

    NONE;

    private static final EnumEntryList $ENTRIES = EnumEntryLists.of(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

    /**
     * Reco source parameter value for this article source.
     */
    public final String toRecoSource() {
        switch (this) {
            case PDP_RECO:
                return "1";
            case PDP_COLOR_RECO:
                return "browseColor";
            case PDP_CATEGORY_RECO:
                return "browseCategory";
            case MY_LOUNGE_RECO:
                return "3";
            // Eleven of the fifteen constants, e.g. CATALOG, DEEPLINK or NONE, fall through to
            // "0". Only MY_LOUNGE_RECO, PDP_RECO, PDP_COLOR_RECO and PDP_CATEGORY_RECO get their
            // own values.
            default:
                return "0";
        }
    }
}
