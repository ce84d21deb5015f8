package app.catalog

import ui.layout2.ColumnCalculator
import app.list.ArticleMapper
import app.multi.MultiTypeHolder
import de.fenrorel.lounge.catalog.CatalogResponseOrigin
import app.catalog.uimodel.CatalogMetaData
import app.catalog.uimodel.CatalogUiModel
import de.fenrorel.lounge.solnomex.data.SemanticArticlesCarouselApi

/**
 * Each holder slot is cast to a fixed type; any other type throws ClassCastException.
 */
internal suspend fun semanticArticlesCarouselFetch(holder: MultiTypeHolder): CatalogUiModel {
    // Requested without a limit; the response's topic is passed on in metaData.
    val response = (holder.third as SemanticArticlesCarouselApi).getArticles(
        limit = null
    )
    // Without add-to-cart; the low stock, all sizes and energy label options stay off.
    val mapped = (holder.fifth as ArticleMapper).convertArticles(response.articles, false, false, false, false)
    val colCount = (holder.second as ColumnCalculator).columnCount
    return CatalogUiModel(
        origin = CatalogResponseOrigin.SEMANTIC_ARTICLES,
        catalogItems = mapped,
        totalCount = response.totalCount,
        metaData = CatalogMetaData(
            carouselTopicId = response.carouselTopicId
        ),
        columnCount = colCount,
    )
}
