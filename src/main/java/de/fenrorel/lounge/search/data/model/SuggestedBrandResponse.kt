/*
 * Describes one suggested brand as read from JSON: id, name and the articles list are required,
 * while search phrase, logo URL and count default to null when their keys are absent.
 */
package de.fenrorel.lounge.search.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuggestedBrandResponse(

    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "search_phrase")
    val searchPhrase: String? = null,
    @Json(name = "logo_url")
    val logoUrl: String? = null,
    @Json(name = "count")
    val count: Int? = null,
    @Json(name = "articles")
    val articles: List<SuggestedBrandArticleResponse>,
)
