/*
 * Personal details screen state; every field except isLoading defaults to absent, with no
 * fullscreen error.
 */
package app.account

import account.address2.PersonalDetailsUiModel

data class PersonalDetailsUiState(
    val isLoading: Boolean,
    val isFullscreenError: Boolean = false,
    val uiModel: PersonalDetailsUiModel? = null,
    val snackbarMessage: SnackbarMessage? = null,
    val navigationEvent: NavigationEvent? = null
)
