/*
 * Holds the search screen content: landing-page items, autocomplete state, a searching flag and
 * the top bar collapse state. By default it is empty, not searching and expanded.
 */
package app.search.ui

import articlegroup.ArticleGroupListDefaults
import kotlinx.collections.immutable.ImmutableList

data class SearchUiModel(
    val landingPageItems: ImmutableList<Identifiable> = ArticleGroupListDefaults.EMPTY,
    val autocompleteSuggestions: AutocompleteSuggestionsUiModel = AutocompleteSuggestionsUiModel(),
    val isSearching: Boolean = false,
    val topBarState: CollapsibleState? = ExpandedState.INSTANCE,
) {
    /**
     * Computed when the object is built, so copy() recomputes it. It is true only while searching
     * and the top bar is a fully collapsed CollapsedState, and false for a null or expanded bar.
     */
    val isSearchVisible = (isSearching && (topBarState as? CollapsedState)?.isFullyCollapsed == true)
}
