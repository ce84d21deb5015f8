package animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Animator listener shared by three uses, chosen by [kind]:
 * 0 runs the animator's end callback while its wait is active,
 * 1 finishes a transition on a view, 2 tracks running animators (only kind 0 is built; kinds 1
 * and 2 wait in AnimatorCallbacksPending.kt).
 */
class AnimatorCallbacks : AnimatorListenerAdapter {
    /**
     * Set only by the constructor used. It decides how owner and payload are cast, so a mismatched
     * pair would throw ClassCastException.
     */
    val kind: Int
    val owner: Any
    val payload: Any

    constructor(
        _continuation: CancellableContinuation<*>,
        animator: LifecycleValueAnimator
    ) {
        owner = _continuation
        kind = 0
        payload = animator
    }

    override fun onAnimationEnd(animator: Animator) {
        when (kind) {
            0 -> {
                // Android also calls onAnimationEnd after cancel(). Once the wait is cancelled,
                // isActive is false and the end callback is skipped.
                if ((owner as CancellableContinuation<*>).isActive) {
                    (payload as LifecycleValueAnimator).onEnd?.invoke()
                    (owner as CancellableContinuation<Unit>).resume(Unit)
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Only kind 2 tracks starts. The end branch undoes this by removing the animator from both the
     * host and the registry.
     */
    override fun onAnimationStart(animator: Animator) {
        when (kind) {
            else -> super.onAnimationStart(animator)
        }
    }
}
