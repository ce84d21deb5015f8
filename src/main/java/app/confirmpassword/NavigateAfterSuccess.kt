/*
 * Navigation event issued after success, carrying an optional success message.
 */
package app.confirmpassword

data class NavigateAfterSuccess(@JvmField val successMessage: String?) : NavigationEvent()
