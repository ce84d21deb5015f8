package app.catalog

import app.multi.MultiTypeHolder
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
            LowStockInRegularExperimentFetch(holder).invoke()
        }
        val topPicksDeferred = scope.async {
            TopPicksFetch(holder).invoke()
        }

        // Wait for both requests to finish before building the list
        topPicksDeferred.join()
        // join does not rethrow a failure, but await does, so a failed fetch surfaces here before
        // any mapping.
        lowStockDeferred.await()

        val catalogItems = holder.articleMapper.fetchList(
            items = topPicksDeferred.await(),
            filterOutSoldout = true,
            withLowStockExp = lowStockDeferred.await()
        )

        return CatalogUiModel(
            catalogItems = catalogItems,
            totalCount = topPicksDeferred.await().size,
            columnCount = holder.fifth.getColumnCount(),
            origin = CatalogResponseOrigin.TOP_PICKS
        )
    }

}
