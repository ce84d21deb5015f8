/*
 * Coroutine block that ignores its scope and runs the stored suspend block with the captured
 * CollapsibleState.
 */
package search.ui

import app.search.ui.CollapsibleState
import kotlinx.coroutines.CoroutineScope

class BlockInvoker(
    val block: suspend (CollapsibleState) -> Unit,
    val request: CollapsibleState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        block.invoke(request)
    }
}
