/*
 * Collects the owner's item flow, turning each received index collection into a map of in-range
 * indexes to items for a DataAdapter wrapping source.
 */
package app.flow.collect

import androidx.compose.runtime.W_2
import kotlinx.coroutines.CoroutineScope

class ItemsCollectJob(
    val             owner: LazyListFlows,
    val       itemsState: W_2,
    val            source: Function1<Any?, Unit>,
)  {

    suspend operator fun CoroutineScope.invoke() {
            owner.itemFlow.collect(
            FilteredIndexCollector(DataAdapter(
                    source,
                0), itemsState, 0))
    }
}
