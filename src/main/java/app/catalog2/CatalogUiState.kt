/*
 * Holds the catalog screen state; loaders change it by copying, and action carries at most one
 * pending screen action.
 */
package app.catalog2

import app.catalog.uimodel.CatalogUiModel
import app.catalog.uimodel.ListItem

internal data class CatalogUiState(
    val isLoading: Boolean = false,
    val catalogUiError: CatalogError? = null,
    val uiModel: CatalogUiModel? = null,
    val currentPage: Int = 0,
    val paginationStatus: ListItem? = null,
    val catalogAppBarState: CatalogAppBarState? = null,
    val action: CatalogAction? = null
)
