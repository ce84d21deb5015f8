/*
 * Builds content lambdas for lazy lists and lazy grids of search suggestions and catalog grid
 * items. Each function captures its list and click callback and returns a scope extension that
 * emits one entry per item, in order.
 */
package search.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import app.search.ui.TextSuggestionUiModel
import grid.CountedGridItem
import app.catalog.uimodel.GridItem
import kotlinx.collections.immutable.ImmutableList

/**
 * Items are keyed by their text, so every suggestion text in the list must be unique, because a
 * lazy list rejects duplicate keys.
 */
internal fun suggestionColumnContent(
    items: ImmutableList<TextSuggestionUiModel>,
    onItemClick: (String) -> Unit
): LazyListScope.() -> Unit = {
    items(items, key = { it.text }) { suggestion ->
        SearchSuggestion(
            suggestion = suggestion.text,
            onSuggestionClick = { onItemClick.invoke(suggestion.text) },
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * A CountedGridItem takes one column, and any other item spans the full row (maxLineSpan). Keys
 * come from hashCode, so no two items may hash alike. contentType groups cell reuse by runtime
 * class. Example: one header plus three CountedGridItems gives countedItems = 3 for all four
 * cells.
 */
internal fun gridContent(
    items: ImmutableList<GridItem>,
    onItemClick: (GridItem) -> Unit
): LazyGridScope.() -> Unit = {
    // Number of counted items, handed to every cell
    val countedItems = items.count { it is CountedGridItem }
    items(
        items,
        key = { it.hashCode() },
        span = { GridItemSpan(if (it is CountedGridItem) 1 else maxLineSpan) },
        contentType = { it::class }
    ) { item ->
        GridItemContent(
            item = item,
            countedItems = countedItems,
            onClick = { onItemClick.invoke(item) }
        )
    }
}

/**
 * No key is given here, so rows are tracked by position and duplicate texts are allowed; the
 * modifier is left empty.
 */
internal fun suggestionRowContent(
    items: ImmutableList<TextSuggestionUiModel>,
    onItemClick: (String) -> Unit
): LazyListScope.() -> Unit = {
    items(items) { suggestion ->
        SearchSuggestion(
            suggestion = suggestion.text,
            onSuggestionClick = { onItemClick.invoke(suggestion.text) },
            modifier = Modifier
        )
    }
}
