/*
 * Collects a snapshotFlow driven by an ActionDispatcher over layout and parameters, handing each
 * emitted value to a ContinuationLambda holding scope and state.
 */
package app.coroutines.lambda

import androidx.compose.foundation.layout.a_2
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import units.ScreenMetrics

class CompositionEffectRunner(
    private val layout: a_2,
    private val parameters: ScreenMetrics,
    private val scope: CoroutineScope,
    private val state: State<*>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(launchScope: CoroutineScope) {
        // snapshotFlow never completes on its own, so this suspends until the launching coroutine
        // is cancelled.
        snapshotFlow(ActionDispatcher(layout, parameters))
            .collect(ContinuationLambda(scope, 0, state))
    }
}
