/*
 * Navigation event for a successful login, carrying its optional success message.
 */
package app.solrelia

data class NavigateAfterSuccess(val successMessage: String?) : NavigationEvent()
