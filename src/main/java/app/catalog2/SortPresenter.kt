/*
 * Turns each SortType into a titled SortUiModel row, marking the one equal to selectedSort; on a
 * selection it redraws the rows on the attached CatalogSortView and forwards the sort only when it
 * changed.
 */
package app.catalog2

import app.catalog.uimodel.SortUiModel
import app.ui.base.BasePresenter
import de.fenrorel.lounge.catalog.model.SortType
import javax.inject.Inject
import sorting.SortDataSource

class SortPresenter @Inject constructor(
    private val sortDataSource: SortDataSource
) : BasePresenter() {

    var selectedSort: SortType? = null

    fun buildSortItems(): ArrayList<SortUiModel> {
        val sortItems = SortType.entries.mapTo(ArrayList()) {
            SortUiModel(
                sortType = it,
                title = resourceProvider.getString(it.stringResId),
                isSelected = it == selectedSort
            )
        }

        return sortItems
    }

    fun selectSort(selectedSort: SortType) {
        // With the old value kept, tapping the already selected sort only redraws; while
        // selectedSort is still null any pick is forwarded.
        val currentSort = this.selectedSort
        this.selectedSort = selectedSort

        val sortItems = buildSortItems()

        (requireView() as CatalogSortView).showItems(sortItems)

        if (currentSort != selectedSort) {
            (requireView() as CatalogSortView).setSortType(selectedSort)
        }
    }
}
