/*
 * Callbacks the confirm-password presenter uses to show its results on screen.
 */
package de.fenrorel.lounge.registration.ui.confirmpwd

import de.fenrorel.lounge.registration.ui.AuthView

interface ConfirmPasswordView : AuthView {
    fun showTAndCView()
    fun showPasswordError(errorMessage: String)
    fun showAuthenticationError(errorMessage: String)
}
