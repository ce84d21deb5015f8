/*
 * Holds autocomplete suggestion strings with optional highlighted text and a history flag. With no
 * arguments it gives an empty list, no highlight and non-history suggestions.
 */
package app.search.ui

import articlegroup.ArticleGroupListDefaults
import kotlinx.collections.immutable.ImmutableList

data class AutocompleteSuggestionsUiModel(
    val suggestions: ImmutableList<String> = ArticleGroupListDefaults.EMPTY,
    val highlightedText: String? = null,
    val isFromHistory: Boolean = false,
)
