package animation2

import androidx.compose.runtime.W_2
import androidx.compose.runtime.m0_2
import androidx.compose.runtime.snapshotFlow
import collectors.SharedCollector
import lambdas.SharedSupplier
import motion.StateTransition

/**
 * Observes the transition through a snapshot flow and forwards each value to the collector.
 */
class ContentStateCollector(
    private val transition: StateTransition,
    private val stateHolder: W_2
) : suspend (m0_2) -> Unit {

    override suspend fun invoke(scope: m0_2) {
        // snapshotFlow emits whenever snapshot state read by the supplier changes, and skips
        // values equal to the previous one.
        val flow = snapshotFlow(SharedSupplier(12, transition))
        // Suspends until the calling scope is cancelled.
        flow.collect(SharedCollector(scope, transition, stateHolder, 10))
    }
}
