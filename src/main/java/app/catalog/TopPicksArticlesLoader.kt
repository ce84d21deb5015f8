package app.catalog

import app.list.ArticleMapper
import app.multi.MultiTypeHolder
import de.fenrorel.lounge.article.data.model.ArticleResponse
import ui.layout2.ColumnCalculator
import app.catalog.uimodel.CatalogUiModel
import de.fenrorel.lounge.catalog.CatalogResponseOrigin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class TopPicksArticlesLoader(
    private val holder: MultiTypeHolder,
) {
    suspend fun load(scope: CoroutineScope): CatalogUiModel {
        // Both fetches start before either is awaited, so the two requests run concurrently.
        val lowStockDeferred = scope.async {
            lowStockInRegularExperimentFetch(holder)
        }
        val topPicksDeferred = scope.async {
            topPicksFetch(holder) as List<ArticleResponse>
        }

        // Wait for both requests to finish before building the list
        topPicksDeferred.join()
        // join does not rethrow a failure, but await does, so a failed fetch surfaces here before
        // any mapping.
        lowStockDeferred.await()

        // The holder's second slot is the article mapper; top picks come with add to cart and the
        // low stock experiment's flag.
        val catalogItems = (holder.second as ArticleMapper).convertArticles(
            topPicksDeferred.await(),
            true,
            lowStockDeferred.await(),
            false,
            false
        )

        return CatalogUiModel(
            catalogItems = catalogItems,
            totalCount = topPicksDeferred.await().size,
            columnCount = (holder.fifth as ColumnCalculator).columnCount,
            origin = CatalogResponseOrigin.TOP_PICKS
        )
    }

}
