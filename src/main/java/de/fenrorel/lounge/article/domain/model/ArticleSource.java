/*
 * Twenty-one origins through which an article is reached, such as recommendation carousels,
 * catalogs, search and deep links, plus NONE.
 */
package de.fenrorel.lounge.article.domain.model;

import ch.a_2;

public enum ArticleSource {
    MY_LOUNGE_RECO,
    PDP_RECO,
    PDP_BRAND_RECO,
    PDP_COLOR_RECO,
    PDP_CATEGORY_RECO,
    CATALOG,
    RECENT_ARTICLE,
    LAST_EXPIRED_CART,
    TOP_PICKS,
    TOP_PICKS_CATALOG,
    BEST_DEALS,
    POPULAR_NEAR_YOU,
    SEMANTIC_ARTICLES_CAROUSEL,
    CROSS_CAMPAIGN_FILTER,
    CROSS_CAMPAIGN_BRAND,
    SEARCH_CATALOG,
    TOP_DEALS_CAROUSEL,
    SUGGESTED_BRAND,
    PDP_SIMILAR_ARTICLE_RECO,
    DEEPLINK,
    NONE;

    public static Ni.a_2 getEntries() {
        return $ENTRIES;
    }

    /**
     * Declared after getEntries() yet set before any call, because class initialization creates
     * the enum constants first and this field right after.
     */
    private static final Ni.a_2 $ENTRIES = a_2.r(values());

}
