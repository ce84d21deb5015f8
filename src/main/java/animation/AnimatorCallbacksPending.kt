package animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import app.collection.AnimatorCollection
import app.transition.AnimatorHost
import app.view.tree.TransitionHolder
import app.view.tree.TransitionUtils
import kotlinx.coroutines.CancellableContinuation

// Kinds 1 (a transition's end on a view) and 2 (running-animator tracking) of AnimatorCallbacks: only kind 0 is built (awaitAnimationEnd, through the (continuation, animator) constructor); their constructors and the kind-2 end branch are set aside below too.
@Suppress("UNCHECKED_CAST")
abstract class AnimatorCallbacksPending(val kind: Int, val target: Any?) {
    var owner: Any? = null
    var payload: Any? = null

    // from: override fun onAnimationEnd(animator: Animator) {
    fun part1(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
            1 -> {
                val holder = owner as TransitionHolder
                // Progress is pinned at 1 before the transition is ended.
                holder.progressHolder.setProgress(value = 1.0f)
                TransitionUtils.endTransition(transitionHolder = holder, view = payload as View)
            }
        else -> Unit
    }

    // from: override fun onAnimationStart(animator: Animator) {
    fun part2(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
            2 -> {
                (payload as AnimatorHost).currentAnimators.add(p1 as Animator)
            }
        else -> Unit
    }

// The else (kind 2) branch of AnimatorCallbacks.onAnimationEnd: removes the animator from the registry and the host.
    fun part3(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
            2 -> {
                (owner as AnimatorCollection).remove(p1 as Animator)
                (payload as AnimatorHost).currentAnimators.remove(p1 as Animator)
            }
        else -> Unit
    }

    // The constructors of kinds 2 and 1:
    constructor(host: AnimatorHost, registry: AnimatorCollection) : this(2, null) {
        payload = host
        owner = registry
    }

    constructor(
        target: TransitionHolder,
        anchor: View
    ) : this(1, null) {
        owner = target
        payload = anchor
    }
}
