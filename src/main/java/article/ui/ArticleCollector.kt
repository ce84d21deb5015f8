/*
 * Reports each change of a list's first visible item index through onScroll, and restarts when a
 * different LazyListState arrives.
 */
package article.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop

@Composable
fun ObserveState(listState: LazyListState, onScroll: () -> Unit) {
    LaunchedEffect(listState) {
        // drop(1) discards the index seen at start, so composing alone never counts as a scroll.
        snapshotFlow { listState.firstVisibleItemIndex }
            .distinctUntilChanged()
            .drop(1)
            .collect { onScroll() }
    }
}
