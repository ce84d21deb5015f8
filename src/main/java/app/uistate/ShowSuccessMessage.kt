/*
 * An ArticleListEvent holding nothing but one message string.
 */
package app.uistate

internal data class ShowSuccessMessage(val message: String) : ArticleListEvent
