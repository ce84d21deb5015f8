/*
 * Holds recommended articles, read from the JSON key configs; empty when that key is absent.
 */
package de.fenrorel.lounge.solnomex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.fenrorel.lounge.article.data.model.ArticleResponse

@JsonClass(generateAdapter = true)
data class ArticleRecommendationsResponse(
    @Json(name = "configs")
    val articles: List<ArticleResponse> = emptyList(),
)
