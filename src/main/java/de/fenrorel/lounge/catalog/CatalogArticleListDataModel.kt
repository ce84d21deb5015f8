/*
 * Pairs a list of catalog articles with a total count that may be null.
 */
package de.fenrorel.lounge.catalog

import de.fenrorel.lounge.catalog.data.model.ArticleResult

data class CatalogArticleListDataModel(
    val articles: List<ArticleResult>,
    val totalCount: Int?
)
