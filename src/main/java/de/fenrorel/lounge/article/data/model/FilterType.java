/*
 * Suggested-filter kinds; Moshi matches JSON "same_category" to Category and "same_color" to
 * Color, not the constant names.
 */
package de.fenrorel.lounge.article.data.model;

import ch.a_2;

import com.squareup.moshi.Json;

public enum FilterType {

    @Json(name = "same_category")
    Category,

    @Json(name = "same_color")
    Color;

    public static Ni.a_2 getEntries() {
        return $ENTRIES;
    }

    private static final Ni.a_2 $ENTRIES = a_2.r(values());

}
