/*
 * Moshi model pairing a Filter with a count and a FilterType; all three are reference types with
 * no null check, so any may be null.
 */
package de.fenrorel.lounge.article.data.model;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class ArticleSuggestedFilter {
    private final Integer count;

    private final Filter filter;

    private final FilterType type;

    /**
     * Parameters come as filter, count, type, unlike the field declaration order.
     */
    public ArticleSuggestedFilter(Filter filter, Integer count, FilterType type) {
        this.filter = filter;
        this.count = count;
        this.type = type;
    }


    public final Integer getCount() {
        return this.count;
    }

    public final Filter getFilter() {
        return this.filter;
    }

    public final FilterType getType() {
        return this.type;
    }
}
