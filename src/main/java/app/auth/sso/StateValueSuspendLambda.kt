/*
 * Coroutine body that first flushes any pending prefetch request held in a Compose state,
 * dispatching it wrapped and clearing the state. It then creates a PrefetchRequest for
 * durationMillis, dispatches it and stores it in the state. Either dispatch can suspend; label
 * records which one (1 or 2) so resumption continues at the right step. Example: a state holding A
 * with duration 300 dispatches WrappedPrefetchRequest(A), becomes null, dispatches
 * PrefetchRequest(300), and ends holding that request.
 */
package app.auth.sso

import androidx.compose.runtime.MutableState
import app.coroutines2.LaunchScope
import app.coroutine.context.ContinuationHandle
import app.support3.SuspendBlock
import app.callables.TwoArgFunction
import app.contract.PrefetchAction
import app.contract.PrefetchRequest
import app.contract.WrappedPrefetchRequest
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class StateValueSuspendLambda(
    val state: MutableState<PrefetchRequest?>,
    val durationMillis: Long,
    val callback: PrefetchAction?,
    continuation: ContinuationHandle?,
) : SuspendBlock(2, continuation), TwoArgFunction {

    /**
     * Holds the MutableState while suspended at label 1 and the new PrefetchRequest at label 2.
     */
    var result: Any? = null
    var label: Int = 0

    override fun create(value: Any?, completion: ContinuationHandle?): ContinuationHandle =
        StateValueSuspendLambda(state, durationMillis, callback, completion)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as LaunchScope?, p2 as ContinuationHandle?) as StateValueSuspendLambda).invokeSuspend(Unit)

    override fun invokeSuspend(data: Any?): Any? {
        val singletons = COROUTINE_SUSPENDED
        val k = label
        val n = callback
        val l1 = state
        var j: PrefetchRequest?
        val j1: MutableState<PrefetchRequest?>
        if (k != 0) {
            if (k != 1) {
                if (k != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                j = this.result as PrefetchRequest?
                com.bumptech.glide.c_2.E(data)
                l1.value = j
                return Unit
            }
            j1 = this.result as MutableState<PrefetchRequest?>
            com.bumptech.glide.c_2.E(data)
            // After the first dispatch resumes, the state is cleared and execution falls through
            // to create the new request.
            j1.value = null
        } else {
            com.bumptech.glide.c_2.E(data)
            val value = l1.value
            if (value != null) {
                val wrapped = WrappedPrefetchRequest(value)
                if (n != null) {
                    this.result = l1
                    this.label = 1
                    if (n.dispatch(wrapped, this) === singletons) {
                        return singletons
                    }
                }
                l1.value = null
            }
        }
        // Reached from both label 0 and label 1, so each run creates one new request.
        j = PrefetchRequest(durationMillis)
        if (n != null) {
            this.result = j
            this.label = 2
            if (n.dispatch(j, this) === singletons) {
                return singletons
            }
        }
        // With no callback, the state still goes from the old request to null to the new request,
        // without any dispatch.
        l1.value = j
        return Unit
    }
}
