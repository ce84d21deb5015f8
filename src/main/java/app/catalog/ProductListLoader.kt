package app.catalog

import app.catalog.dependencies.CatalogDependencies
import app.catalog.uimodel.CatalogUiModel
import de.fenrorel.lounge.catalog.model.SortType
import de.fenrorel.lounge.customer.data.UserGender
import de.fenrorel.lounge.featureconfig.GpsrConfig
import filter.ui.model.FilterUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Builds one catalog page from a single article fetch plus the filter and size flags.
 */
class ProductListLoader(
    private val dependencies: CatalogDependencies,
    private val catalogState: FilterUiModel,
    private val sortType: SortType,
    private val page: Int,
    private val gender: UserGender,
    private val searchQuery: String,
) {
    suspend fun CoroutineScope.load(): CatalogUiModel {
        // The three repository calls start together so their latency overlaps, and the column
        // count is read while they run.
        val articlesDeferred = async {
            dependencies.catalogRepository.fetchArticleList(catalogState, sortType, page, gender, searchQuery)
        }
        val hasFiltersDeferred = async { dependencies.catalogRepository.isFilterApplied() }
        val removeSizeDeferred = async { dependencies.catalogRepository.getPreviousGpsrEnabledValue() }

        val columnCount = dependencies.columnCalculator.getColumnCount()
        val articleMapper = dependencies.articleMapper

        // Awaiting here rethrows a failed fetch. isPremium is always false in this loader.
        val articles = articleMapper.convertArticles(
            articles = articlesDeferred.await().articles,
            isPremium = false,
            hasFilters = hasFiltersDeferred.await(),
            removeSize = removeSizeDeferred.await(),
            gpsrFeatureEnabled = dependencies.featureConfigService.loadFeatureConfig(GpsrConfig).isGpsrEnabled(),
        )

        return CatalogUiModel(
            catalogItems = articles,
            totalCount = articlesDeferred.await().totalCount,
            columnCount = columnCount,
            nextCursor = articlesDeferred.await().nextCursor,
            origin = articlesDeferred.await().origin,
        )
    }
}
