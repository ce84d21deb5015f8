/*
 * Holds the list of search suggestions, which may be null when the key is absent.
 */
package de.fenrorel.lounge.search.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchSuggestionsListResponse(
    @Json(name = "suggestions") val suggestions: List<SearchSuggestionResponse>?
)
