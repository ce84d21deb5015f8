/*
 * Moshi model holding two filter strings read from JSON keys "category_filter" and "color_filter";
 * either may be null, as the constructor does no checks.
 */
package de.fenrorel.lounge.article.data.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class Filter {
    @Json(name = "category_filter")
    private final String categoryFilter;

    @Json(name = "color_filter")
    private final String colorFilter;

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
