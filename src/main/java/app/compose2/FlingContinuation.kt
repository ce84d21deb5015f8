/*
 * Holds the state of a suspended WheelScrollLogic.awaitPendingDeltas call. Its fields keep the
 * wheel logic, the shared target refs, the scroll logic and the animation state across the
 * suspension. invokeSuspend records the incoming result and re-enters awaitPendingDeltas with this
 * object so the call carries on.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose2

import app.animation.ValueAnimation
import app.json2.WheelScrollLogic
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class FlingContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField var wheelLogic: WheelScrollLogic? = null
    @JvmField var targetDeltaRef: Ref.ObjectRef<ScrollDelta>? = null
    @JvmField var targetValue: Ref.FloatRef? = null
    @JvmField var scrollLogic: ScrollLogic? = null
    @JvmField var animationStateRef: Ref.ObjectRef<ValueAnimation>? = null
    var result: Result<Any?> = Result.success(null)
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit set here is the usual coroutine flag that this continuation is resuming
        // rather than starting a new call.
        this.label = this.label or Int.MIN_VALUE
        return WheelScrollLogic.awaitPendingDeltas(
            null,
            null,
            null,
            null,
            null,
            0L,
            this
        )
    }
}
