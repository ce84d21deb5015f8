/*
 * Holds one media entry of a suggested brand article, with a required path.
 */
package de.fenrorel.lounge.search.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuggestedBrandArticleMediaResponse(@Json(name = "path") val path: String)
