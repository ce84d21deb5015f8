package app.list

import app.article.Article
import de.fenrorel.lounge.catalog.CatalogResponseOrigin

/**
 * totalCount and nextCursor may be null.
 */
data class CatalogArticleListDataModel(
    val articles: List<Article>,
    val totalCount: Int?,
    val nextCursor: String?,
    val origin: CatalogResponseOrigin,
)
