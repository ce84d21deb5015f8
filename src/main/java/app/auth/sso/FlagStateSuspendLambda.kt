/*
 * Coroutine body that takes the pending prefetch request from a Compose state, wraps it according
 * to isPressed, dispatches it to the callback, and then clears the state. It is a two-step state
 * machine driven by label. Step 0 reads and dispatches; if dispatch suspends, savedState carries
 * the holder to step 1, which only clears it. invoke always builds a fresh instance through create
 * before running it.
 */
package app.auth.sso

import androidx.compose.runtime.MutableState
import app.coroutine.context.ContinuationHandle
import app.coroutines2.LaunchScope
import app.support3.SuspendBlock
import app.callables.TwoArgFunction
import app.contract.PrefetchAction
import app.contract.PrefetchRequest
import app.contract.AlternatePrefetchRequest
import app.contract.BasePrefetchRequest
import app.contract.WrappedPrefetchRequest
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class FlagStateSuspendLambda(
    val state: MutableState<PrefetchRequest?>,
    val isPressed: Boolean,
    val callback: PrefetchAction?,
    continuation: ContinuationHandle?,
) : SuspendBlock(2, continuation), TwoArgFunction {

    /**
     * Set just before dispatch and read back on resume, since locals do not survive the
     * suspension.
     */
    var savedState: MutableState<PrefetchRequest?>? = null
    var label: Int = 0

    override fun create(value: Any?, completion: ContinuationHandle?): ContinuationHandle =
        FlagStateSuspendLambda(state, isPressed, callback, completion)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as LaunchScope?, p2 as ContinuationHandle?) as FlagStateSuspendLambda).invokeSuspend(Unit)

    override fun invokeSuspend(data: Any?): Any? {
        val singletons = COROUTINE_SUSPENDED
        val k = label
        val j: MutableState<PrefetchRequest?>
        if (k != 0) {
            if (k != 1) {
                // Any label other than 0 or 1 means the body was resumed in a step it never
                // entered.
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            j = savedState!!
            com.bumptech.glide.c_2.E(data)
            j.value = null
        } else {
            com.bumptech.glide.c_2.E(data)
            j = state
            val value = j.value
            if (value != null) {
                // Both wrappers hold the same value; only the type differs with isPressed.
                val k1: BasePrefetchRequest = if (isPressed) {
                    AlternatePrefetchRequest(value)
                } else {
                    WrappedPrefetchRequest(value)
                }
                val n = callback
                if (n != null) {
                    savedState = j
                    label = 1
                    if (n.dispatch(k1, this) === singletons) {
                        return singletons
                    }
                }
                // Reached when there is no callback or dispatch finished without suspending; a
                // null initial value skips both dispatch and clearing.
                j.value = null
            }
        }
        return Unit
    }
}
