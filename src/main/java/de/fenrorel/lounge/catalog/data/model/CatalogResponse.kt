/*
 * Holds one catalog page: articles read from the "configs" key, plus an optional cursor for the
 * next page that defaults to null.
 */
package de.fenrorel.lounge.catalog.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.fenrorel.lounge.article.data.model.ArticleResponse

@Keep
@JsonClass(generateAdapter = true)
public data class CatalogResponse(
    val nextCursor: String? = null,
    @Json(name = "configs")
    val articles: List<ArticleResponse>,
)
