/*
 * Starts a scroll animation for a viewport as a coroutine body. It stores the current scroll delta
 * in the animation state, then hands a frame callback and a kind-0 TaskFunction to animate. The
 * ScrollSession arrives through create and is kept in density until the first run reads it.
 */
package app.compose2

import app.animation.ScrollFrameCallback
import coroutines2.SuspendLambda
import com.bumptech.glide.c_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class LayoutSuspendLambda(
    val layoutNode: AnimationState,
    val item: ViewportNode,
    val holder: ScrollSpec,
    val lookaheadScope: kj.l0_2,
    completion: Continuation<Unit>?,
) : SuspendLambda(2, completion), Function2<ScrollSession, Continuation<Unit>, Any?> {
    /**
     * Holds the ScrollSession given to create, because invoke passes its first argument as that
     * value.
     */
    var density: Any? = null
    var state = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = LayoutSuspendLambda(layoutNode, item, holder, lookaheadScope, completion as Continuation<Unit>)
        lambda.density = value
        return lambda
    }

    override fun invoke(p1: ScrollSession, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as LayoutSuspendLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            c_2.E(result)
        } else {
            c_2.E(result)
            val session = density as ScrollSession
            // The animation state gets the delta the spec gives right now, before animate runs,
            // and the kind-0 task writes a fresh delta whenever animate calls it.
            val delta = ViewportNode.scrollDelta(item, holder)
            layoutNode.value = delta
            val frameCallback = ScrollFrameCallback(item, layoutNode, lookaheadScope, session)
            val onFrame = TaskFunction(item, layoutNode, holder, 0)
            state = 1
            if (layoutNode.animate(frameCallback, onFrame, this) == suspended) {
                return suspended
            }
        }
        return Unit
    }
}
