/*
 * Holds a carousel's optional title and article list, both defaulting to null, so either key may
 * be missing.
 */
package de.fenrorel.lounge.pdp.data.model

import com.squareup.moshi.JsonClass
import de.fenrorel.lounge.article.data.model.ArticleResponse

@JsonClass(generateAdapter = true)
data class ArticlesCarouselResponse(
    val title: String? = null,
    val articles: List<ArticleResponse>? = null
)
