/*
 * Builds a suspend event handler that snaps the list to item 0, offset 0, on ScrollToTop and
 * ignores every other event.
 */
package search.ui

import androidx.compose.foundation.lazy.LazyListState
import app.search.ui.ScrollToTop
import app.search.ui.SearchUiEvent

internal fun clearOnEmptyCollector(
    listState: LazyListState
): suspend (SearchUiEvent) -> Unit = { event ->
    if (event == ScrollToTop) {
        listState.scrollToItem(0, 0)
    }
}
