/*
 * Bundles the catalog filter screen's state; defaults mean no filter data, no error and every flag
 * off.
 */
package app.catalog2

import filter.ui.model.FilterUiModel2

data class CatalogFilterUiState(
    val myFilterError: Boolean = false,
    val myFilterState: FilterState? = null,
    val filterUiModel: FilterUiModel2? = null,
    val showFilterWelneLin: Boolean = false,
    val isLuxificationEnabled: Boolean = false,
    val isQuickFilterOverviewEnabled: Boolean = false,
)
