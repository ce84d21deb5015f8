package de.fenrorel.lounge.solnomex.tracking;

import com.google.common.util.concurrent.EnumEntryLists;

import enums.EnumEntries;

public final class RecommendedArticlesCarouselTracker {
    private RecommendedArticlesCarouselTracker() {
    }

public enum RecommendationCarouselType {
    BEST_DEALS,
    POPULAR_NEAR_YOU,
    SEMANTIC_ARTICLES;

    /**
     * Computed once at class load from values(), so getEntries returns the same object on every
     * call.
     */
    private static final EnumEntries $ENTRIES = EnumEntryLists.of(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
}
