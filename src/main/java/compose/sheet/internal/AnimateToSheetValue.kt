/*
 * Coroutine body that settles a modal sheet: it reads the anchored state's current value and
 * offset, lets computeTarget choose a value from them, then passes either that value or the
 * current one to k.c. The label field drives a two-step state machine. Step 0 does the work and
 * may suspend, and step 1 is the resume point that only rethrows a failure and finishes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package compose.sheet.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class AnimateToSheetValue(val sheetState: ModalSheetState, val targetValue: Float, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label: Int = 0
    /**
     * Each create call builds a fresh instance bound to the new completion, so every invoke starts
     * its own state machine at label 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return AnimateToSheetValue(sheetState, targetValue, completion as Continuation<Any?>)
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        return (create(scope, continuation) as AnimateToSheetValue).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                // label becomes 1 before any suspending call, so a resumption enters branch 1
                // instead of computing and starting a second call.
                label = 1
                val dao = sheetState.anchoredState
                val value = (dao.currentValueState as androidx.compose.runtime.f0_2).value
                val y = dao.requireOffset()
                // The stored targetValue is used as the velocity for both computeTarget and the
                // k.c call.
                val velocity = targetValue
                val target = dao.computeTarget(y, velocity, value)
                // Animate to the computed target only if it is accepted, else back to the current value.
                if ((dao.confirmValueChange as Function1<Any?, Boolean>)(target)) {
                    val outcome = androidx.compose.material3.internal.k.c(dao, target, velocity, this)
                    // A COROUTINE_SUSPENDED result is passed up so the caller waits for
                    // resumption; any other result ends the body at once with Unit.
                    return if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) CoroutineSingletons.COROUTINE_SUSPENDED else Unit
                } else {
                    val outcome = androidx.compose.material3.internal.k.c(dao, value, velocity, this)
                    return if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) CoroutineSingletons.COROUTINE_SUSPENDED else Unit
                }
            }
            1 -> {
                // getOrThrow rethrows any failure the suspended call resumed with; otherwise the
                // body completes with Unit.
                result.getOrThrow()
                return Unit
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
    }
}
