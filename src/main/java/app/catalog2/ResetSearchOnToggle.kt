/*
 * Sets showFilterWelneLin in the filter state, but only when toggle is true and myFilter exists
 * with a null or blank selection.
 */
package app.catalog2

import kotlinx.coroutines.flow.update

class ResetSearchOnToggle(private val presenter: CatalogPresenter) {
    suspend operator fun invoke(toggle: Boolean) {
        if (!toggle) return
        val myFilter = presenter.filterUiModel.myFilter ?: return
        val selection = myFilter.currentSelection
        if (selection.isNullOrBlank()) presenter._filterStateFlow.update {
            it.copy(showFilterWelneLin = true)
        }
    }
}
