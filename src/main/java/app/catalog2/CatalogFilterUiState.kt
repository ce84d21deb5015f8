package app.catalog2

import filter.ui.model.FilterUiModel2

/**
 * All fields are read-only, so updates replace the whole instance through copy.
 */
data class CatalogFilterUiState(
    val myFilterError: Boolean,
    val myFilterState: FilterState?,
    val filterUiModel: FilterUiModel2?,
    val showFilterWelneLin: Boolean,
    val isLuxificationEnabled: Boolean,
    val isQuickFilterOverviewEnabled: Boolean,
)
