package app.ui.base

import app.campaign.UiState

/**
 * What every activity's BaseActivityViewModel holds: a one-off snackbar message (the outcome of
 * the deferred-link check) and an action, which nothing in the files sets yet. Null means none.
 */
data class BaseActivityUiState(
    val action: Any? = null,
    val snackbarMessage: UiState? = null,
)
