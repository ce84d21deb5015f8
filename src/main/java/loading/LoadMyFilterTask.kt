package loading

import app.filter.coroutine.FilterRepository
import de.fenrorel.lounge.catalog.model.SortType
import filter.ui.model.FilterUiModel2 as FilterUiModel
import kotlinx.coroutines.CoroutineScope

/**
 * The filter sheet's load (FilterLoadCoroutine, on the repository's IO dispatcher): the filters and
 * item count for the selections in [filter], of the campaign [campaignId] (across campaigns when
 * null), with my filter applied. The repository fills [filter] in place and returns it. The brand,
 * the sort and the brand-catalog flag travel with the selection in [filter] itself.
 */
class LoadMyFilterTask(
    val brandId: String?,
    val repository: FilterRepository,
    val filter: FilterUiModel,
    val campaignId: String?,
    val sortType: SortType,
    val hasCategories: Boolean
) : suspend (CoroutineScope) -> FilterUiModel {

    override suspend fun invoke(scope: CoroutineScope): FilterUiModel =
        repository.fetchFilters(campaignId, filter)
}
