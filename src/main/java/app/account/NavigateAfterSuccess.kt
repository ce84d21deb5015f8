/*
 * Carries the new email address that the success actions receive.
 */
package app.account

data class NavigateAfterSuccess(val newEmail: String)
