/*
 * Immutable MiraVio screen state; loaders replace it through copy instead of changing single
 * fields.
 */
package miravio.ui

import app.log.AppHelpers
import ui.miravio.MiraVioUiModel

data class MiraVioUiState(
    val isLoading: Boolean,
    val fullscreenError: String?,
    val snackbarErrorMessage: String?,
    val uiModel: MiraVioUiModel?,
    val navigationEvent: AppHelpers?,
)
