package animation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation

suspend fun LifecycleValueAnimator.awaitAnimationEnd() = suspendCancellableCoroutine<Unit> { continuation ->
    continuation.invokeOnCancellation {
        cancel()
    }
    // Cancelling the wait cancels the animator, and the listener goes on before start() so no
    // callback from starting is missed.
    addListener(AnimatorCallbacks(continuation, this))
    start()
}

/**
 * The coroutine that LifecycleValueAnimator.runIn launches: runs [animator] to its end, where the
 * listener calls its onEnd. Cancelled with the lifecycle's scope, it cancels the animator and onEnd
 * is not called.
 */
class AwaitAnimationEnd(private val animator: LifecycleValueAnimator, completion: Continuation<Unit>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private val body: suspend CoroutineScope.() -> Unit = {
        animator.awaitAnimationEnd()
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (body as Function2<CoroutineScope, Continuation<Unit>, Any?>).invoke(scope, continuation)
}
