/*
 * Fetches one page of campaign articles, choosing between a cursor-based call and a page-number
 * call by the catalog feature config.
 */
package app.catalog

import app.catalog.uimodel.CatalogMetaData
import app.list.CatalogArticleListDataModel
import de.fenrorel.lounge.catalog.model.SortType
import de.fenrorel.lounge.customer.data.UserGender
import de.fenrorel.lounge.featureconfig.CatalogConfig
import filter.ui.model.FilterUiModel2

internal class CatalogPageFetch2(
    private val repository: CatalogDependencies,
    private val cachedPage: CatalogMetaData,
    private val defaultSource: String,
    private val filters: FilterUiModel2,
    private val sortType: SortType,
    private val pageNumber: Int,
    private val gender: UserGender,
    private val source: String,
) {
    suspend operator fun invoke(): CatalogArticleListDataModel {
        // The campaign identifier from the metadata wins, and defaultSource is used only when it
        // is null; CatalogPageLoader passes its search query as defaultSource.
        val campaignKey = cachedPage.campaignIdentifier ?: defaultSource
        val backendDrivenPaginationEnabled = repository.featureService.loadFeatureConfig(CatalogConfig).backendDrivenPaginationEnabled

        // The backendDrivenPaginationEnabled flag alone decides which of the two service calls
        // runs.
        return if (backendDrivenPaginationEnabled) {
            // Both branches ask for 24 articles. Only this cursor path forwards the caller's
            // source, as sourceDetail, next to the fixed source "catalog".
            repository.service.fetchCampaignCursorPage(
                campaignKey = campaignKey,
                filters = filters,
                sortType = sortType,
                pageNumber = pageNumber,
                gender = gender,
                pageSize = 24,
                source = "catalog",
                sourceDetail = source,
            )
        } else {
            // The page-number path sends "catalog" as origin, and the caller's source is not
            // passed.
            repository.service.fetchCatalogPage(
                page = pageNumber,
                pageSize = 24,
                sortType = sortType,
                gender = gender,
                campaignKey = campaignKey,
                origin = "catalog",
                filters = filters,
            )
        }
    }
}
