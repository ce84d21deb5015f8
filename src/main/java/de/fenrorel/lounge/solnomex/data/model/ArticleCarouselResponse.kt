/*
 * Holds one article carousel read from JSON: optional title, its articles, a total count, and a
 * topic id taken from the theme_id key.
 */
package de.fenrorel.lounge.solnomex.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.fenrorel.lounge.article.data.model.ArticleResponse

@JsonClass(generateAdapter = true)
@Keep
data class ArticleCarouselResponse(
    val title: String? = null,
    val articles: List<ArticleResponse> = emptyList(),
    @Json(name = "total_count")
    val totalCount: Int? = 0,
    @Json(name = "theme_id")
    val carouselTopicId: String? = null,
)
