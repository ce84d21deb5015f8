/*
 * Implements SuggestionsContract by forwarding every argument of render unchanged to the
 * Suggestions composable. This lets the suggestion list be drawn through a SuggestionsContract
 * reference.
 */
package search.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.search.ui.AutocompleteSuggestionsUiModel

internal class SuggestionsComponent : SuggestionsContract {
    @Composable
    override fun render(
        uiModel: AutocompleteSuggestionsUiModel,
        onSuggestionClick: (String, Int) -> Unit,
        onSuggestionRemoveClick: (String) -> Unit,
        modifier: Modifier
    ) {
        Suggestions(
            uiModel = uiModel,
            onSuggestionClick = onSuggestionClick,
            onSuggestionRemoveClick = onSuggestionRemoveClick,
            modifier = modifier
        )
    }
}
