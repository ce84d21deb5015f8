/*
 * Coroutine body that collects animationState.events through EventSender.collect with an
 * ActiveTopBarState built from flow and the flag 1. It finishes only when that collection returns.
 * The label field forms a two-step state machine: step 0 starts the collection and may suspend,
 * and step 1 is the resume point.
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

class ScopedSheetCollector(val animationState: PrefetchAction, val flow: AnimationSource, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label: Int = 0
    /**
     * create copies animationState and flow into a new instance whose label is 0, so invoke never
     * reuses a half-run state machine.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ScopedSheetCollector(animationState, flow, completion as Continuation<Any?>)
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        return (create(scope, continuation) as ScopedSheetCollector).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (label) {
            0 -> {
                result.getOrThrow()
                val events = animationState.events
                // label is set to 1 before collect, so a suspension resumes in branch 1 rather
                // than starting a second collection.
                label = 1
                if (EventSender.collect(events, ActiveTopBarState(flow, 1), this) == CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                Unit
            }
            1 -> {
                // Rethrows a failure the collection resumed with; otherwise completes with Unit.
                result.getOrThrow()
                Unit
            }
            else -> {
                // Reached only when invokeSuspend runs with a label other than 0 or 1.
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
    }
}
