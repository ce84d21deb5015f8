/*
 * A size category from JSON: a required list of values and an optional count.
 */
package de.fenrorel.lounge.filters.data

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class SizeFilterCategoryResponse(
    val values: List<SizeFilterValueResponse>,
    val count: Int?
)
