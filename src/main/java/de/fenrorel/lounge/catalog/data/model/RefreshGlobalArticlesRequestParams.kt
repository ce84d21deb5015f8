package de.fenrorel.lounge.catalog.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Body of the request that refreshes articles across campaigns: one entry per article, under
 * "articles".
 */
@JsonClass(generateAdapter = true)
public data class RefreshGlobalArticlesRequestParams(
    @Json(name = "articles")
    internal val articles: List<RefreshArticleParams>,
)
