/*
 * Holds the loading flag, the model, the error text and a pending navigation event.
 */
package telveria

data class TelveRiaUiState(
    val isLoading: Boolean,
    val uiModel: TelveRiaUiModel?,
    val errorMessage: String?,
    val navigationEvent: NavigationEvent?,
)
