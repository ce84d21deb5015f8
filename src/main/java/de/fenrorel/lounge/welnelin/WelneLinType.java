package de.fenrorel.lounge.welnelin;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Enum representing the types of features that can be discovered within the app.
 */
public enum WelneLinType {

    /**
     * Recent articles.
     */
    RECENT_ARTICLES,

    /**
     * Filters related to sizes.
     */
    MY_SIZES_FILTERS;

    /**
     * Built once because values() copies the array on every call; order follows declaration.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
