/*
 * Loads the filter model for a brand catalog page, asking the repository for six filter kinds.
 * When the LuxificationOfFilters test is on, it also replaces the sorting section. Any failure
 * other than cancellation is logged and falls back to the filters the loader was built with, so
 * the caller always gets a model back.
 */
package app.catalog

import filter.ui.model.FilterUiModel2 as FilterUiModel
import filter.ui.model.SortingUiModel
import app.catalog.uimodel.SortUiModel
import de.fenrorel.lounge.abtesting.LuxificationOfFilters
import de.fenrorel.lounge.catalog.model.SortType
import de.fenrorel.lounge.filters.data.FilterUiModelToQueryMapConverter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

class BrandFiltersLoader(
    private val activeFilterData: FilterUiModel,
    private val context: BrandCatalogContext,
    private val sortType: SortType
) {
    suspend fun load(scope: CoroutineScope): FilterUiModel {
        return try {
            // The set limits which filter kinds are requested: category, color, count, price, size
            // and material.
            var filters = context.filtersRepository.fetchFilters(
                null,
                activeFilterData,
                false,
                setOf(
                    FilterUiModelToQueryMapConverter.Filter.Category,
                    FilterUiModelToQueryMapConverter.Filter.Color,
                    FilterUiModelToQueryMapConverter.Filter.Count,
                    FilterUiModelToQueryMapConverter.Filter.Price,
                    FilterUiModelToQueryMapConverter.Filter.Size,
                    FilterUiModelToQueryMapConverter.Filter.Material
                ),
                true
            )

            // Only in the test variant is sorting rebuilt with one option per SortType entry. Its
            // title comes from the entry's string resource. Exactly the option equal to the
            // loader's sortType is selected, so with sortType X only X has isSelected true.
            if (context.abTestController.resolveValue(LuxificationOfFilters)) {
                filters = filters.copy(
                    sorting = SortingUiModel(
                        sortOptions = SortType.entries.map { sort ->
                            SortUiModel(
                                sortType = sort,
                                title = context.resourceProvider.getString(sort.stringResId),
                                isSelected = sort == sortType
                            )
                        }
                    )
                )
            }

            filters
        } catch (throwable: Throwable) {
            // Cancellation must be rethrown so the coroutine stops; catching it like other errors
            // would hide the cancel and return stale filters.
            if (throwable is CancellationException) {
                throw throwable
            }
            context.watchdog.error(
                "Filters loading failed on brand catalog",
                throwable
            )
            // Returning the incoming filter data keeps the user's current selection on screen
            // after a failed load.
            activeFilterData
        }
    }
}
