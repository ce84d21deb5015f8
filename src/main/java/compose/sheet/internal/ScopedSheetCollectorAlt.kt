/*
 * Coroutine body that collects animationState.events through EventSender.collect with
 * ActiveTopBarState(flow, 0). It differs from ScopedSheetCollector only in that second argument, 0
 * instead of 1. A two-step label machine starts the collection in step 0 and finishes in step 1
 * after any suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package compose.sheet.internal

import contract.PrefetchAction
import flows.EventSender
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import motion.AnimationSource

class ScopedSheetCollectorAlt(val animationState: PrefetchAction, val flow: AnimationSource, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label: Int = 0
    /**
     * Every create returns a new instance with label 0 that carries the same animationState and
     * flow.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ScopedSheetCollectorAlt(animationState, flow, completion as Continuation<Any?>)
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        return (create(scope, continuation) as ScopedSheetCollectorAlt).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                val events = animationState.events
                // Setting label to 1 before collect makes a resumption after suspension enter
                // branch 1, so the collection is not started twice.
                label = 1
                // COROUTINE_SUSPENDED is passed up so the caller waits; a collection that returns
                // without suspending ends the body with Unit immediately.
                if (EventSender.collect(events, ActiveTopBarState(flow, 0), this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED
                } else {
                    return Unit
                }
            }
            1 -> {
                // Any failure delivered on resumption is rethrown by getOrThrow before the body
                // completes.
                result.getOrThrow()
                return Unit
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
    }
}
