/*
 * One size value from JSON: a required string plus an optional count.
 */
package de.fenrorel.lounge.filters.data

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class SizeFilterValueResponse(
    val value: String,
    val count: Int?
)
