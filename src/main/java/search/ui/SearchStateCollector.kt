/*
 * Coroutine block that turns the kind-0 SearchStateSupplier reading into a snapshotFlow, passes it
 * through nj.g0_2.m and collects each emission with a KindedFlowCollector wrapping block.
 */
package search.ui

import androidx.compose.runtime.snapshotFlow
import app.flow.collect.KindedFlowCollector
import kotlinx.coroutines.CoroutineScope
import x.h0_2

class SearchStateCollector(val factory: h0_2, val block: (Any?) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        nj.g0_2.m(snapshotFlow(SearchStateSupplier(factory, 0)))
            .collect(KindedFlowCollector(block, 2))
    }
}
