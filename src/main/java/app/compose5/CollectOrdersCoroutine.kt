/*
 * Turns scrolling into a load-more signal, firing onEvent each time the final item switches into
 * view.
 */
package app.compose5

import androidx.compose.runtime.snapshotFlow
import lazygrid.LazyLayoutMeasurer
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal class CollectOrdersCoroutine(
    private val orderStore: LazyLayoutMeasurer,
    private val onEvent: () -> Unit,
) {
    suspend operator fun invoke() {
        val stateFlow = snapshotFlow { orderStore.lastVisibleItemIndex }
        // Only index changes re-emit, since itemCount is read outside the snapshot block; with 20
        // items, index 19 gives true.
        stateFlow
            .map { lastIndex -> lastIndex >= orderStore.itemCount - 1 }
            .distinctUntilChanged()
            .collect { isAtEnd ->
                // Asks for more orders once the end of the list comes into view.
                if (isAtEnd) onEvent()
            }
    }
}
