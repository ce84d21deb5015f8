/*
 * Hosts a Compose screen for grid items inside a classic view and shows it only while there are
 * items. render narrows an arbitrary list to the grid item type, stores it in snapshot state and
 * sets the view's visibility from the result. Content then composes EmptySearchResultsScreen with
 * this view, or nothing at all when the list is empty.
 */
package de.fenrorel.lounge.catalog.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import catalog.ui.EmptySearchResultsScreen
import composition.StandInContent
import catalog.event.ScreenEvent as EmptySearchResultsUiEvent
import app.catalog.uimodel.GridItem as EmptySearchResult
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import theme.AppTheme

class EmptySearchResultsView(context: Context, attrs: AttributeSet?) : AbstractComposeView(context, attrs, 0) {

    var items: ImmutableList<EmptySearchResult> by mutableStateOf(persistentListOf())

    var onEvent: (event: EmptySearchResultsUiEvent) -> Unit by mutableStateOf<(EmptySearchResultsUiEvent) -> Unit>({})

    var onScrollToTop: (Any?) -> Unit by mutableStateOf<(Any?) -> Unit>({})

    /** Shows the grid items among [results]; an empty list hides the screen. */
    fun render(results: List<Any>) {
        // Elements of any other type are dropped: two grid items and one String yield two items.
        items = results.filterIsInstance<EmptySearchResult>().toImmutableList()
        // GONE removes the view from layout; the early return in Content only skips composing.
        visibility = if (items.isEmpty()) GONE else VISIBLE
    }

    @Composable
    override fun Content() {
        // Reading items here subscribes the composition, so a later non-empty assignment composes
        // the screen.
        if (items.isEmpty()) return

        AppTheme(false) {
            // The decompiled screen runs on the composer stand-in, in a composition of its own.
            StandInContent(EmptySearchResultsScreen(this, 0))
        }
    }
}
