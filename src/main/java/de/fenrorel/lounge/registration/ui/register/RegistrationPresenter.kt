/*
 * Validates email registration input taken from RegistrationView. When it passes, builds
 * EmailRegistrationCredentials and submits them through accountDataSource, sending the result to
 * the inherited onAuthSuccess or onAuthError. Validation reports every failing check at once
 * instead of stopping at the first. After authentication, trackSuccessfulAuthentication picks a
 * tracking event by credential type and by whether the response reports a new registration.
 */
package de.fenrorel.lounge.registration.ui.register

import de.fenrorel.lounge.entity.data.AuthenticationCredentials
import de.fenrorel.lounge.entity.data.CustomerResponse
import de.fenrorel.lounge.entity.data.EmailRegistrationCredentials
import de.fenrorel.lounge.entity.data.FacebookLoginCredentials
import de.fenrorel.lounge.entity.data.GoogleLoginCredentials
import de.fenrorel.lounge.entity.data.UserGender
import de.fenrorel.lounge.registration.R
import de.fenrorel.lounge.registration.ui.AbstractLoginRegistrationPresenter
import de.fenrorel.lounge.registration.ui.util.FormUtil

class RegistrationPresenter : AbstractLoginRegistrationPresenter<RegistrationView>() {

    fun doNormalRegistration(
        email: String,
        password: String,
        firstName: String,
        lastName: String
    ) {
        val loginRegistrationView = view
        // Earlier errors are cleared first, so only the current failures remain visible.
        loginRegistrationView.clearAllErrors()

        val isDataValid = isInputValid(email, password, firstName, lastName)

        if (isDataValid) {
            // Progress is shown and a request is made only for valid input; invalid input just
            // leaves the errors on screen.
            view.enableProgress(true)
            // Validation has already rejected -1, the position that would make gender null and the
            // !! below throw.
            val gender = getGenderByPosition(loginRegistrationView.selectedGenderPosition)
            val params = EmailRegistrationCredentials(
                email = email,
                password = password,
                tncConfirmed = loginRegistrationView.isTncSelected,
                firstName = firstName,
                lastName = lastName,
                gender = gender!!,
                subscribeNewsletter = loginRegistrationView.isTncSelected

            )
            register(params)
        }
    }

    private fun isInputValid(
        email: String,
        password: String,
        firstName: String,
        lastName: String
    ): Boolean {
        // Every check runs even after an earlier one fails. Example: invalid first and last names
        // with terms unchecked give two field errors and one snackbar.
        var isValid = true
        val loginRegistrationView = view

        if (loginRegistrationView.selectedGenderPosition == -1) {
            loginRegistrationView.showGenderError(resourceProvider.getString(R.string.on_boarding_error_gender))
            isValid = false
        }

        if (!FormUtil.isValidName(firstName)) {
            loginRegistrationView.showFirstNameError(resourceProvider.getString(R.string.on_boarding_error_name))
            isValid = false
        }
        if (!FormUtil.isValidName(lastName)) {
            loginRegistrationView.showLastNameError(resourceProvider.getString(R.string.on_boarding_error_name))
            isValid = false
        }
        if (!FormUtil.isValidEmail(email)) {
            loginRegistrationView.showEmailError(resourceProvider.getString(R.string.on_boarding_error_email))
            isValid = false
        }
        if (!FormUtil.isValidPassword(password)) {
            loginRegistrationView.showPasswordError(resourceProvider.getString(R.string.on_boarding_error_pwd))
            isValid = false
        }

        if (!loginRegistrationView.isTncSelected) {
            loginRegistrationView.showTncError(resourceProvider.getString(R.string.on_boarding_error_tnc))
            isValid = false
        }

        return isValid
    }

    protected fun register(parameters: EmailRegistrationCredentials) {
        // Both outcomes go to the base presenter's shared auth handlers rather than being handled
        // here.
        subscribe(
            accountDataSource.register(parameters),
            { onAuthSuccess(it) },
            { onAuthError(it) })
    }

    override fun trackSuccessfulAuthentication(
        credentials: AuthenticationCredentials,
        response: CustomerResponse?
    ) {
        // On successful normal registration, registration is completed
        if (credentials is FacebookLoginCredentials || credentials is GoogleLoginCredentials) {
            // Social credentials are tracked only as an app start, whether or not an account was
            // created.
            appStartTracker.trackAppStartEvent()
        } else {
            // A missing response counts as a registration. Only an explicit false is treated as an
            // existing user signing in, and that case is reported to the watchdog.
            val isRegistered = response?.registrationOccurred ?: true
            if (isRegistered) {
                view.trackRegistrationSuccess()
            } else {
                watchdog.sendEvent("User logged in from registration screen")
                appStartTracker.trackAppStartEvent()
            }
        }
    }

    private fun getGenderByPosition(position: Int): String? {
        return if (position >= 0) {
            // The position indexes UserGender in declaration order; a position at or past the
            // number of values throws.
            UserGender.values()[position].gender
        } else {
            null
        }
    }
}
