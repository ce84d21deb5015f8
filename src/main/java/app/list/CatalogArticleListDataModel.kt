package app.list

import de.fenrorel.lounge.catalog.CatalogResponseOrigin

/**
 * totalCount and nextCursor may be null; articles holds items of any type.
 */
data class CatalogArticleListDataModel(
    val articles: List<Any>,
    val totalCount: Int?,
    val nextCursor: String?,
    val origin: CatalogResponseOrigin,
)
