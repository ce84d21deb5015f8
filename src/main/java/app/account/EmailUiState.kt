/*
 * Snapshot of the change-email screen; a non-null navigationEvent triggers the success actions.
 */
package app.account

data class ChangeEmailUiState(
    val isLoading: Boolean,
    val errorMessage: String?,
    val changeEmailFormErrors: ChangeEmailFormErrors,
    val navigationEvent: NavigateAfterSuccess?
)
