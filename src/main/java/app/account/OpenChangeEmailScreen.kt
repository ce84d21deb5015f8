/*
 * Navigation event that carries an email for the change-email screen.
 */
package app.account

data class OpenChangeEmailScreen(val email: String) : NavigationEvent()
