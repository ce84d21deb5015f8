package de.fenrorel.lounge.filters.data;

public final class CategoryFilterConstants {

    /**
     * Static final int is a compile-time constant, so callers inline it and must be recompiled
     * after a change.
     */
    public static final CategoryFilterConstants INSTANCE = new CategoryFilterConstants();

    /**
     * Maximum category level considered for auto categories.
     */
    public static final int MAX_LEVEL_AUTO_CATEGORIES = 3;
}
