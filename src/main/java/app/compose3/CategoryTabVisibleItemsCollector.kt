/*
 * Maps each update from the host's listener to the item at its first visible index, and calls
 * host.onFirstVisibleItemChanged only when that item differs from the last one.
 */
package app.compose3

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class CategoryTabVisibleItemsCollector(
    private val host: CategoryTabState
) {
    suspend fun collect() {
        // Each section contributes its header (if any) followed by its items
        val items = host.itemData.flatMap { section ->
            listOfNotNull(section.header).asSequence() + section.items.asSequence()
        }
        // The flattened list is built once per collect call. An index past its end maps to null,
        // which is reported once like any other value.
        host.listener
            .map { params -> items.getOrNull(params.firstVisibleIndex) }
            .distinctUntilChanged()
            .flowOn(Dispatchers.Default)
            .collect { item -> host.onFirstVisibleItemChanged(item) }
    }
}
