/*
 * Recommendation sections, each tied to a fixed string from getTrackingValue; getEntries returns
 * ENTRIES, built once from values() in declaration order.
 */
package de.fenrorel.lounge.tracking.ga;

import ch.a_2;

public enum ItemRecommendedSection {
    /**
     * The first three strings add a "_recommendation" suffix; for example, BRAND gives
     * "brand_recommendation", the same string EventElement.BRAND_RECOMMENDATION reports.
     */
    BRAND("brand_recommendation"),
    COLOR("color_recommendation"),
    CATEGORY("category_recommendation"),
    ARTICLE("article_recommendation"),
    CCF_RELATED_CAMPAIGN("ccf_related_campaign"),
    MY_LOUNGE_RECOMMENDATION("my_lounge_recommendation"),
    EMPTY_ORDERS("empty_orders"),
    SIMILAR_ARTICLES_RECOMMENDATION("similar_articles_recommendation");

    private static final Ni.a_2 ENTRIES =
            a_2.r(ItemRecommendedSection.values());
    private final String trackingValue;

    ItemRecommendedSection(String trackingValue) {
        this.trackingValue = trackingValue;
    }

    public static Ni.a_2 getEntries() {
        return ENTRIES;
    }

    public final String getTrackingValue() {
        return trackingValue;
    }
}
