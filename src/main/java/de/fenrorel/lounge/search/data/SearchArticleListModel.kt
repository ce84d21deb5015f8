/*
 * Holds one page of search results with its next-page cursor and the flags derived from the
 * response.
 */
package de.fenrorel.lounge.search.data

import app.article.Article

data class SearchArticleListModel(
    val articles: List<Article>,
    val totalCount: Int?,
    val nextCursor: String?,
    val isLowConfidence: Boolean,
    val brandFound: Boolean
)
