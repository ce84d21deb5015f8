/*
 * Holds one search suggestion phrase, which may be null or absent.
 */
package de.fenrorel.lounge.search.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchSuggestionResponse(
    @Json(name = "phrase") val phrase: String?
)
