/*
 * Dialog state; hasProfileRefreshError switches the error view's retry on and off.
 */
package app.events4

data class LoyaltyInfoDialogUiState(
    val action: WebViewCommand?,
    val hasProfileRefreshError: Boolean,
)
