/*
 * Holds a suggested brand article's non-null list of media entries, each with a path.
 */
package de.fenrorel.lounge.search.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuggestedBrandArticleResponse(@Json(name = "media") val media: List<SuggestedBrandArticleMediaResponse>)
