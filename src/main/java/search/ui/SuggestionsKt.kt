/*
 * Renders autocomplete suggestions as a vertical lazy list with one full-width
 * autocompleteSuggestionItem per string. Each click reports both the text and its position.
 */
package search.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.search.ui.AutocompleteSuggestionsUiModel
import app.ui.compose.SpacingTokens
import kotlinx.collections.immutable.persistentListOf

private val suggestions = persistentListOf(
    "Shoes",
    "Women shoes",
    "Shoes for men",
    "Shorts",
    "Shopper bag"
)

@Composable
fun Suggestions(
    uiModel: AutocompleteSuggestionsUiModel,
    onSuggestionClick: (String, Int) -> Unit,
    onSuggestionRemoveClick: (String) -> Unit,
    modifier: Modifier
) {
    // The early return means an empty model emits no LazyColumn at all, so its vertical padding
    // takes no space.
    if (uiModel.suggestions.isEmpty()) return
    // animateContentSize animates the list's height as the number of suggestions changes.
    LazyColumn(
        modifier = modifier
            .padding(vertical = SpacingTokens.Small)
            .fillMaxWidth()
            .animateContentSize()
    ) {
        // index is the row's position in uiModel.suggestions; for example, tapping the third row
        // reports index 2 along with its text.
        itemsIndexed(uiModel.suggestions) { index, suggestion ->
            // The row is the search screen's autocomplete item; the suggestions are plain strings.
            autocompleteSuggestionItem(
                text = suggestion,
                highlightedText = null,
                onClick = {
                    onSuggestionClick(suggestion, index)
                },
                modifier = Modifier.fillMaxWidth(),
                onFillClick = null
            )
        }
    }
}
