package app.account

import account.address2.PersonalDetailsUiModel
import app.util.NumberUtils
import lounge.compose.util.ComposeUtils

/**
 * A null uiModel, snackbarMessage or navigationEvent means this state has none.
 */
data class PersonalDetailsUiState(
    val isLoading: Boolean,
    val isFullscreenError: Boolean,
    val uiModel: PersonalDetailsUiModel?,
    val snackbarMessage: ComposeUtils?,
    val navigationEvent: NumberUtils?
)
