/*
 * Fetches the filter state for a campaign and, when the LuxificationOfFilters test resolves true,
 * replaces its sorting with one option per SortType. Any failure other than cancellation is
 * reported to the watchdog, and the caller gets initialState back unchanged. Cancellation is
 * rethrown so that it still propagates.
 */
package app.catalog

import app.catalog.uimodel.SortUiModel
import de.fenrorel.lounge.abtesting.LuxificationOfFilters
import de.fenrorel.lounge.catalog.model.SortType
import filter.ui.model.FilterUiModel2 as FilterUiModel
import filter.ui.model.SortingUiModel
import java.util.concurrent.CancellationException

class FilterLoader(
    private val initialState: FilterUiModel,
    private val dependencies: FilterDependencies,
    private val campaignId: String?,
    private val useCache: Boolean,
    private val defaultSort: SortType,
) {
    suspend fun load(): FilterUiModel = runCatching {
        val catalogState = dependencies.repository.fetchFilters(
            query = campaignId,
            filterUiModel = initialState,
            forceRefresh = useCache,
        )
        if (dependencies.abTestController.resolveValue(LuxificationOfFilters)) {
            // Takes every SortType in declaration order and marks only the entry equal to
            // defaultSort as selected. For example, three types with the second as default give
            // false, true, false.
            val orderSorts = SortType.entries
            val sortingFilterUI = SortingUiModel(
                orderSorts.map { sortType ->
                    SortUiModel(
                        sortType = sortType,
                        title = dependencies.resourceProvider.getString(sortType.stringResId),
                        isSelected = (sortType == defaultSort),
                    )
                },
            )
            catalogState.copy(sorting = sortingFilterUI)
        } else {
            catalogState
        }
    }.onFailure { e ->
        if (e is CancellationException) throw e
        // The campaign id goes into the report only when present, so a null id sends an empty
        // attribute map.
        val loungeAttributes = if (campaignId != null) mapOf("campaignId" to campaignId) else emptyMap()
        dependencies.watchdog.error("Filters loading failed", e, loungeAttributes)
    }.getOrDefault(initialState)
}
