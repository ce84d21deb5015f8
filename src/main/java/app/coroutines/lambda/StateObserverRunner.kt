/*
 * Watches a snapshot-derived value and passes each changed emission to a StateHandler wrapping
 * action.
 */
package app.coroutines.lambda

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

class StateObserverRunner(
    private val action: Function2<*, *, *>,
    private val state: State<*>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(launchScope: CoroutineScope) {
        // Repeats of an equal value are not emitted again, and collection lasts until
        // cancellation.
        snapshotFlow(StateValueProvider(state, 0))
            .collect(StateHandler(0, action))
    }
}
