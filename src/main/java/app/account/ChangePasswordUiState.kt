/*
 * Immutable snapshot of the change-password screen. A null errorMessage or navigationEvent means
 * there is none to show.
 */
package app.account

data class ChangePasswordUiState(
  val isLoading: Boolean,
  val changePasswordFormErrors: ChangePasswordFormErrors,
  val newPasswordMessageLabel: CharSequence,
  val errorMessage: String?,
  val navigationEvent: NavigateAfterSuccessEvent?,
)
