/*
 * Adapts a no-argument suspend block to a scope-taking suspend function, discarding its result.
 */
package app.contextmenu

import kotlinx.coroutines.CoroutineScope

class TextClassifierInvokeSuspend(val block: suspend () -> Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        block()
    }
}
