/*
 * When launched, runs the suspend function held in state with the fixed flag.
 */
package app.coroutines.lambda

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

class FlagStateCollector(
    private val flag: Boolean,
    private val state: State<suspend (Boolean) -> Unit>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(launchScope: CoroutineScope) {
        // Reads state.value at call time, so the latest stored function runs.
        state.value(flag)
    }
}
