/*
 * Wraps a single suggestion text string as its own UI model.
 */
package app.search.ui

data class TextSuggestionUiModel(val text: String)
