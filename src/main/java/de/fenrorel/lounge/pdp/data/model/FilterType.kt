/*
 * Maps the JSON values same_category and same_color to the two suggested-filter kinds.
 */
package de.fenrorel.lounge.pdp.data.model

import com.squareup.moshi.Json

enum class FilterType {
    @Json(name = "same_category") Category,
    @Json(name = "same_color") Color
}
