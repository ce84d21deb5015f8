/*
 * Maps event context constants to tracking strings; most are the lowercase constant name, with the
 * exceptions noted below, and many strings match CreativeName values.
 */
package de.fenrorel.lounge.tracking.ga;

import com.google.common.util.concurrent.EnumEntryLists;
import enums.EnumEntryList;

public enum EventContext {
    ARTICLE_RECOMMENDATION("article_recommendation"),
    BEST_DEAL_CAROUSEL("best_deal_carousel"),
    BRAND_RECOMMENDATION("brand_recommendation"),
    CATEGORY_RECOMMENDATION("category_recommendation"),
    COLOR_RECOMMENDATION("color_recommendation"),
    CROSS_CAMPAIGN_BRAND("cross_campaign_brand"),
    CROSS_CAMPAIGN_FILTER("cross_campaign_filter"),
    EARLY_ACCESS("early_access"),
    GET_INSPIRED("get_inspired"),
    LAST_SEEN_ALL_ARTICLES("last_seen_all_articles"),
    LAST_SEEN_EXPIRED_ARTICLES("last_seen_expired_articles"),
    /**
     * LAST_SEEN sends viewed, not last_seen.
     */
    LAST_SEEN("viewed"),
    LOYALTY("loyalty"),
    MY_LOUNGE_RECOMMENDED("my_lounge_recommended"),
    MULTI_SIZE_ADD_TO_CART("multi_size_add_to_cart"),
    OPEN("open"),
    PLUS_EXCLUSIVE("plus_exclusive"),
    POPULAR_NEAR_YOU_CAROUSEL("popular_near_you_carousel"),
    SAC_CAROUSEL("sac_carousel"),
    SEARCH_CATALOG("search_catalog"),
    SIMILAR_ARTICLES_RECOMMENDATION("similar_articles_recommendation"),
    SIMILAR_BRAND_CAROUSEL("similar_brand_carousel"),
    THB("thb"),
    /**
     * As in CreativeName, TODAYS_DEALS_CAROUSEL sends deals_today_carousel and TODAYS_DEALS_SCREEN
     * sends new_deals.
     */
    TODAYS_DEALS_CAROUSEL("deals_today_carousel"),
    TODAYS_DEALS_SCREEN("new_deals"),
    TOP_DEAL_CAROUSEL("top_deal_carousel"),
    /**
     * TOP_PICKS sends tp4u, the same string as TP4U in CatalogRecommendation.
     */
    TOP_PICKS("tp4u"),
    RIO_BTN("rio_btn"),
    UPCOMING_FLOATING_MODULE("upcoming_floating_module"),
    UPCOMING("upcoming"),
    BANNER("banner");
    
    /**
     * Built once when the class initializes; getEntries returns this one object on every call.
     */
    private static final EnumEntryList ENTRIES = EnumEntryLists.of(values());
    private final String trackingValue;

    private EventContext(String trackingValue) {
        this.trackingValue = trackingValue;
    }

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }

    /**
     * Returns the literal passed to the constructor; in this enum every constant has a distinct
     * string.
     */
    public final String getTrackingValue() {
        return this.trackingValue;
    }
}
