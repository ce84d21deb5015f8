/*
 * Suspends while animating the shared offset state's animatable back to zero; the coroutine scope
 * argument is unused.
 */
package app.compose3

import app.compose.state.AnimatedOffsetState
import kotlinx.coroutines.CoroutineScope

internal class ScrollResetSuspend(
    private val scrollState: AnimatedOffsetState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        scrollState.animatable.animateTo(0.0f)
    }
}
