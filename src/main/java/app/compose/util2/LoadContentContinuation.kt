/*
 * Collects the item flow of these list flows into a nested collector that joins the callback with
 * the given state.
 */
package app.compose.util2

import androidx.compose.runtime.W_2
import app.flow.collect.FilteredIndexCollector
import app.flow.collect.KindedFlowCollector
import app.flow.collect.LazyListFlows

internal suspend fun LazyListFlows.loadContent(state: W_2, callback: (Any?) -> Unit) {
    item.collect(KindedFlowCollector(FilteredIndexCollector(callback, 3), state, 2))
}
