package tracking

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** Reports the position of each item of the list the first time it comes on screen. */
@Composable
fun <T> TrackVisibleItems(items: List<T>, listState: LazyListState, onItemVisible: (Int) -> Unit) {
    val shown = remember(items) { HashSet<Int>() }
    VisibleItemsEffect(items, listState) { visible ->
        visible.keys.filter { shown.add(it) }.forEach(onItemVisible)
    }
}
