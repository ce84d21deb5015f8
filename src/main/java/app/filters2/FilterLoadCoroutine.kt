/*
 * Suspending loader that FilterPresenter.loadFilters subscribes to: it reads campaign, brand and
 * category flags from the presenter when invoked and runs LoadMyFilterTask on the repository's IO
 * dispatcher, returning its filter model.
 */
package app.filters2

import de.fenrorel.lounge.catalog.model.SortType
import filter.ui.model.FilterUiModel2 as FilterUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import loading.LoadMyFilterTask

class FilterLoadCoroutine(
    val presenter: FilterPresenter,
    val filter: FilterUiModel
) : suspend (CoroutineScope) -> FilterUiModel {

    override suspend fun invoke(scope: CoroutineScope): FilterUiModel {
        val repository = presenter.repository
        val brandId = presenter.brandId
        val campaignId = presenter.campaignId
        val hasCategories = presenter.hasCategories
        // No sorting or no selected option falls back to SortType.DEFAULT.
        val sortType = filter.sorting?.sortOptions?.find { it.isSelected }?.sortType
            ?: SortType.DEFAULT
        val dispatchers = repository.dispatchers
        return withContext(
            dispatchers.io,
            LoadMyFilterTask(brandId, repository, filter, campaignId, sortType, hasCategories)
        )
    }
}
