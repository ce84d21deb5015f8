/*
 * Holds five optional attribution strings, read and written as JSON through
 * AttributionJsonAdapter.
 */
package de.fenrorel.lounge.tracking.attribution

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Attribution(
    val campaign: String?,
    val content: String?,
    val source: String?,
    val medium: String?,
    val keyword: String?
)
