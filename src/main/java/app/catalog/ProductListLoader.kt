/*
 * Builds one catalog page by starting the cursor-page fetch and two experiment lookups
 * concurrently, reading the column count while they run, and then waiting on all three. It
 * converts the fetched articles and assembles a CatalogUiModel from them plus the page's total
 * count, next cursor and origin.
 */
package app.catalog

import app.catalog.CatalogDependencies
import app.catalog.uimodel.CatalogUiModel
import de.fenrorel.lounge.catalog.model.SortType
import de.fenrorel.lounge.customer.data.UserGender
import de.fenrorel.lounge.featureconfig.GpsrConfig
import filter.ui.model.FilterUiModel2 as FilterUiModel
import de.fenrorel.lounge.catalog.config.LowStockInCCFCatalogExperiment
import de.fenrorel.lounge.abtesting.RemoveSizeAvailabilityInCatalogExperiment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class ProductListLoader(
    private val dependencies: CatalogDependencies,
    private val catalogState: FilterUiModel,
    private val sortType: SortType,
    private val page: Int,
    private val gender: UserGender,
    private val searchQuery: String,
) {
    /**
     * As a CoroutineScope extension, the async children are launched in the caller's scope, so
     * their lifetime and failure handling follow that scope.
     */
    suspend fun CoroutineScope.load(): CatalogUiModel {
        val articlesDeferred = async {
            // The category catalog's cross-campaign cursor page, 24 articles as the campaign page.
            dependencies.service.fetchCcfCursorPage(page, 24, sortType, gender, "catalog", searchQuery, catalogState)
        }
        val hasFiltersDeferred = async { dependencies.abTestController.resolveValue<Boolean>(LowStockInCCFCatalogExperiment) }
        val removeSizeDeferred = async { dependencies.abTestController.resolveValue<Boolean>(RemoveSizeAvailabilityInCatalogExperiment) }

        val columnCount = dependencies.counter.getColumnCount()
        val articleMapper = dependencies.listBuilder

        // Arguments are evaluated left to right, so the GPSR feature config is loaded only after
        // the three awaits, not in parallel with them.
        val articles = articleMapper.convertArticles(
            articlesDeferred.await().articles,
            false,
            hasFiltersDeferred.await(),
            removeSizeDeferred.await(),
            dependencies.featureService.loadFeatureConfig(GpsrConfig).isGpsrEnabled,
        )

        // Awaiting the already completed deferred again returns the same page result without
        // fetching it again.
        return CatalogUiModel(
            catalogItems = articles,
            totalCount = articlesDeferred.await().totalCount,
            columnCount = columnCount,
            nextCursor = articlesDeferred.await().nextCursor,
            origin = articlesDeferred.await().origin,
        )
    }
}
