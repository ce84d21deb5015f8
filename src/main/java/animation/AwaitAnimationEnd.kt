package animation

import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun LifecycleValueAnimator.awaitAnimationEnd() = suspendCancellableCoroutine<Unit> { continuation ->
    continuation.invokeOnCancellation {
        cancel()
    }
    // Cancelling the wait cancels the animator, and the listener goes on before start() so no
    // callback from starting is missed.
    addListener(AnimatorCallbacks(continuation, this))
    start()
}
