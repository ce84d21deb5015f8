/*
 * Applies each change e-mail UI state to the fragment as it is emitted, switching progress,
 * messages, field errors and navigation.
 */
package app.account

import de.fenrorel.lounge.ui.account.ChangeEmailFragment

internal suspend fun collectChangeEmailState(fragment: ChangeEmailFragment) {
    fragment.viewModel.uiState.collect { state ->
        when (state) {
            Loading -> {
                fragment.showProgress(true)
                fragment.binding.root.hideSoftKeyboard()
            }

            // Success closes the screen without turning progress off first.
            Success -> {
                fragment.navigator.closeChangeEmail()
            }

            is ErrorMessage -> {
                // Every error state turns progress off before it shows its message or labels.
                fragment.showProgress(false)
                // failureType builds the message from the error and the e-mail address.
                fragment.showMessage(
                    fragment.failureType(
                        state.error,
                        state.emailAddress,
                    ),
                )
            }

            ErrorMessageNoParams -> {
                fragment.showProgress(false)
                fragment.showMessage(fragment.failureType())
            }

            is FieldErrors -> {
                fragment.showProgress(false)
                // Each label is set even when null, so a null entry clears an earlier error on
                // that field.
                fragment.binding.changeEmailEmail.main.error =
                    state.changeEmailFormErrors.newEmailErrorLabel
                fragment.binding.changeEmailConfirm.main.error =
                    state.changeEmailFormErrors.confirmEmailErrorLabel
                fragment.binding.changeEmailPassword.error =
                    state.changeEmailFormErrors.passwordErrorLabel
            }
        }
    }
}
