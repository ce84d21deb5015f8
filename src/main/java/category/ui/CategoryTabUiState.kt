/*
 * Holds the category tab screen state: loading and error flags, an optional snackbar message, the
 * content model, a pending action and a scroll-restore flag.
 */
package category.ui

import app.campaign.UiState
import app.campaign.CategoryTabUiModel
import state.CategoryTabAction

/**
 * Each field has a default, so CategoryTabUiState() is an empty, non-loading state.
 */
data class CategoryTabUiState(
    val isLoading: Boolean = false,
    val fullscreenError: String? = null,
    val snackbarMessage: UiState? = null,
    val uiModel: CategoryTabUiModel? = null,
    val action: CategoryTabAction? = null,
    val restoreScrollPosition: Boolean = false,
)
