/*
 * Login view, extended with soft-user prefill and email-confirmation hooks.
 */
package de.fenrorel.lounge.registration.ui

interface LoginView : LoginRegistrationView {

    fun setEmailForSoftLogin(email: String)

    fun setFirstNameForSoftLogin(firstName: String?)

    fun onSoftLoginSameEmailConfirmed()
}
