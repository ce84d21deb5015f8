package category.ui

import app.campaign.CartPresenter
import app.campaign.CategoryTabUiModel
import state.CategoryTabAction

/**
 * A null fullscreenError, snackbarMessage, uiModel or action means that part is absent.
 */
data class CategoryTabUiState(
    val isLoading: Boolean,
    val fullscreenError: String?,
    val snackbarMessage: CartPresenter?,
    val uiModel: CategoryTabUiModel?,
    val action: CategoryTabAction?,
    val restoreScrollPosition: Boolean,
)
