package app.filter.coroutine

import de.fenrorel.lounge.filters.data.FilterUiModelToQueryMapConverter.Filter
import de.fenrorel.lounge.search.data.converter.FilterUiModelToSearchQueryMapConverter
import filter.ui.model.BrandFilterUiModel
import filter.ui.model.BrandUiModelData
import filter.ui.model.CategoryFilterUiModel
import filter.ui.model.FilterUiModel2
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

/**
 * The filter use case's loads (ServiceBundle, di's FilterUseCase) that the category and brand
 * filter pages call: one filter for the current selection, from the campaign's filters (null
 * campaign = across campaigns, the categories uncached: FetchFiltersByCategory) or, for a search
 * phrase outside a campaign, from the search filters.
 */
suspend fun ServiceBundle.getCategoryFilter(
    filterModel: FilterUiModel2,
    campaignId: String?,
    searchPhrase: String?
): CategoryFilterUiModel? =
    if (campaignId == null && searchPhrase == null) FetchFiltersByCategory(store, filterModel.copy())().categoryFilter
    else loadFilters(filterModel, campaignId, searchPhrase, Filter.Category).categoryFilter

suspend fun ServiceBundle.getBrandFilter(
    filterModel: FilterUiModel2,
    campaignId: String?,
    searchPhrase: String?
): BrandFilterUiModel = loadFilters(filterModel, campaignId, searchPhrase, Filter.Brand).brandFilter ?: BrandFilterUiModel()

/**
 * The loaded brands whose name contains [brandName], ignoring case; all of them for a blank name.
 */
suspend fun ServiceBundle.searchBrands(brandFilter: BrandFilterUiModel, brandName: String?): List<BrandUiModelData>? =
    withContext(logger.default) {
        brandFilter.brandModelDataList?.filter { brandName.isNullOrBlank() || it.brandName.contains(brandName, true) }
    }

/**
 * Works on a copy, so the caller's model keeps its state until it takes the returned filter.
 */
private suspend fun ServiceBundle.loadFilters(
    filterModel: FilterUiModel2,
    campaignId: String?,
    searchPhrase: String?,
    field: Filter
): FilterUiModel2 {
    val filters = filterModel.copy()
    if (campaignId == null && searchPhrase != null) {
        val query = FilterUiModelToSearchQueryMapConverter().buildQueryMap(searchPhrase, filters)
        val response = withContext(logger.io) { store.api.getSearchFilters(LinkedHashMap(query)).await() }
        store.converter.applyResponse(response, filters, shouldCheckMyFilter = false)
        return filters
    }
    return store.fetchFilters(campaignId, filters, categories = setOf(field))
}
