package tracking

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Reports the items of listState's list that are on screen, by position, each time that set
 * changes.
 */
@Composable
fun <T> VisibleItemsEffect(items: List<T>, listState: LazyListState, onItemsVisible: (Map<Int, T>) -> Unit) {
    val currentOnItemsVisible = rememberUpdatedState(onItemsVisible)
    LaunchedEffect(items, listState) {
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.map { it.index }.filter { it in items.indices } }
            .distinctUntilChanged()
            .collect { positions -> if (positions.isNotEmpty()) currentOnItemsVisible.value(positions.associateWith { items[it] }) }
    }
}
