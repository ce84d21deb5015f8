/*
 * Moshi maps the is_wearable JSON field to isWearable, which stays null when the field is absent
 * or null.
 */
package de.fenrorel.lounge.catalog.data.model

import com.squareup.moshi.Json

class ArticleAttributes {

    @Json(name = "is_wearable")
    val isWearable: Boolean? = null
}
