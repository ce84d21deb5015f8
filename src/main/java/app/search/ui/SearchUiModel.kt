package app.search.ui

import fj.b_2
import gj.h_2

data class SearchUiModel(
    val landingPageItems: b_2 = h_2.b,
    val autocompleteSuggestions: AutocompleteSuggestionsUiModel = AutocompleteSuggestionsUiModel(),
    val isSearching: Boolean = false,
    val topBarState: CollapsibleState = ExpandedState.EXPANDED,
) {
    /**
     * True only while searching and the top bar is a fully collapsed CollapsedState.
     */
    val isSearchVisible = (isSearching && (topBarState as? CollapsedState)?.isFullyCollapsed == true)
}
