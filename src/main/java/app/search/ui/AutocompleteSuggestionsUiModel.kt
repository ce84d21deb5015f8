package app.search.ui

import fj.b_2
import gj.h_2

/**
 * Defaults: no highlighted text, and suggestions not marked as coming from history.
 */
data class AutocompleteSuggestionsUiModel(
    val suggestions: b_2 = h_2.b,
    val highlightedText: String? = null,
    val isFromHistory: Boolean = false,
)
