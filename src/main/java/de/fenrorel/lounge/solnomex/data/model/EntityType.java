/*
 * Lists the entity kinds a JSON payload can name, and Moshi maps each wire string to one constant.
 */
package de.fenrorel.lounge.solnomex.data.model;

import com.squareup.moshi.Json;

public enum EntityType {
    @Json(name = "event") EVENT,
    @Json(name = "category_tab") CATEGORY_TAB,
    @Json(name = "url") URL,
    /**
     * The wire name "christmas" differs from the constant name, so JSON carrying that string
     * parses to ADVENT_LINK.
     */
    @Json(name = "christmas") ADVENT_LINK,
    @Json(name = "link") LINK,
}
