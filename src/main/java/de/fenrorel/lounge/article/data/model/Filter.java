package de.fenrorel.lounge.article.data.model;

import y8.m_2;
import y8.p_2;

/**
 * Either filter string may be null, independently of the other.
 */
@p_2(generateAdapter = true)
public final class Filter {
    @m_2(name = "category_filter")
    private final String categoryFilter;

    @m_2(name = "color_filter")
    private final String colorFilter;

    /**
     * Argument order is category then color; both are Strings, so swapping them still compiles.
     */
    public Filter(String categoryFilter, String colorFilter) {
        this.categoryFilter = categoryFilter;
        this.colorFilter = colorFilter;
    }

    public final String getCategoryFilter() {
        return this.categoryFilter;
    }

    public final String getColorFilter() {
        return this.colorFilter;
    }
}
