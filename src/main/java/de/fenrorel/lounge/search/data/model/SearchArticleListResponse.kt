/*
 * Holds one page of article search results as decoded from JSON, with a cursor for the next page
 * and defaults for confidence and flags when absent.
 */
package de.fenrorel.lounge.search.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchArticleListResponse(
    @Json(name = "next_cursor") val nextCursor: String?,
    @Json(name = "results") val results: List<SearchArticleResponse>,
    @Json(name = "total_count") val totalCount: Int?,
    @Json(name = "confidence") val confidence: Confidence = Confidence.HIGH,
    @Json(name = "flags") val flags: List<SearchArticleListFlag> = emptyList()
)
