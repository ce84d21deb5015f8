/*
 * An ArticleListEvent whose only field is a message string.
 */
package app.uistate

internal data class ShowErrorMessage(val message: String) : ArticleListEvent
