/*
 * Article detail section headings, each bound by @Json to a lower-case JSON string; DELIVERY_SCOPE
 * reads "scope_of_delivery", so renaming a constant leaves the JSON unchanged while editing a
 * @Json name changes which string matches.
 */
package de.fenrorel.lounge.article.data.model;

import ch.a_2;

import com.squareup.moshi.Json;

public enum Headline {

    @Json(name = "details")
    DETAILS,

    @Json(name = "care")
    CARE,

    @Json(name = "scope_of_delivery")
    DELIVERY_SCOPE,

    @Json(name = "material")
    MATERIAL,

    @Json(name = "measures")
    MEASURES,

    @Json(name = "award")
    AWARD,

    @Json(name = "tech_details")
    TECH_DETAILS,

    @Json(name = "warranty")
    WARRANTY,

    @Json(name = "safety")
    SAFETY;

    private static final Ni.a_2 $ENTRIES = a_2.r(values());

    public static Ni.a_2 getEntries() {
        return $ENTRIES;
    }
}
