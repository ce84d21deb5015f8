/*
 * Collects a flow built from the carousel state and, for each value reaching the handler, calls
 * the function currently held in valueState. The snapshots requested from source pass through
 * OffsetFlow and then distinctValues before ValueHandler receives them. create copies source and
 * valueState into a fresh instance that invoke starts, and invokeSuspend runs it through labels 0
 * and 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package article.ui

import app.catalog.state.CarouselState
import app.catalog.state.CarouselStateRequest
import app.coroutines.lambda.ValueHandler
import app.flow.collect.OffsetFlow
import flows.distinctValues
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

class StateCollectJob(
    val source: CarouselState,
    val valueState: androidx.compose.runtime.W_2,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Resume point: 0 before collecting, 1 once collect has suspended; any other value makes
     * invokeSuspend throw.
     */
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return StateCollectJob(source, valueState, completion as Continuation<Any?>?)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as StateCollectJob).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(input: Result<Any?>): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val result = Unit
        when (label) {
            0 -> {
                input.throwOnFailure()
                // The action is read from valueState on each emission, so later changes to
                // valueState are seen by this collection.
                val action: () -> Unit = { (valueState.value as () -> Unit)() }
                // label becomes 1 before collect, so resuming after a suspension enters branch 1,
                // which only rethrows a failure and returns Unit.
                label = 1
                val snapshots = androidx.compose.runtime.b_2.y(CarouselStateRequest(source, 2))
                if (distinctValues(OffsetFlow(snapshots, 3)).collect(ValueHandler(2, action), this) === suspended) return suspended
            }
            1 -> input.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return result
    }
}
