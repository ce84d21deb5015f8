package animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import app.collection.AnimatorCollection
import app.transition.AnimatorHost
import app.view.tree.TransitionHolder
import app.view.tree.TransitionUtils
import kotlinx.coroutines.CancellableContinuation

/**
 * Animator listener shared by three uses, chosen by [kind]:
 * 0 runs the animator's end callback while its wait is active,
 * 1 finishes a transition on a view, 2 tracks running animators.
 */
class AnimatorCallbacks : AnimatorListenerAdapter {
    /**
     * Set only by the constructor used. It decides how owner and payload are cast, so a mismatched
     * pair would throw ClassCastException.
     */
    val kind: Int
    val owner: Any
    val payload: Any

    constructor(host: AnimatorHost, registry: AnimatorCollection) {
        kind = 2
        payload = host
        owner = registry
    }

    constructor(
        target: TransitionHolder,
        anchor: View
    ) {
        owner = target
        kind = 1
        payload = anchor
    }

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
                    (payload as LifecycleValueAnimator).onAnimationEnd?.invoke()
                }
            }
            1 -> {
                val holder = owner as TransitionHolder
                // Progress is pinned at 1 before the transition is ended.
                holder.progressHolder.setProgress(value = 1.0f)
                TransitionUtils.endTransition(transitionHolder = holder, view = payload as View)
            }
            else -> {
                (owner as AnimatorCollection).remove(animator)
                (payload as AnimatorHost).currentAnimators.remove(animator)
            }
        }
    }

    /**
     * Only kind 2 tracks starts. The end branch undoes this by removing the animator from both the
     * host and the registry.
     */
    override fun onAnimationStart(animator: Animator) {
        when (kind) {
            2 -> {
                (payload as AnimatorHost).currentAnimators.add(animator)
            }
            else -> super.onAnimationStart(animator)
        }
    }
}
