/*
 * Runs one collection of the flow that distinctValues builds from a carousel-state request,
 * handing its values to a ContentStateHolder bound to stateHolder. create copies source and
 * stateHolder into a fresh instance, invoke starts that instance with a successful Unit result,
 * and invokeSuspend drives it through label 0 and then 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package article.ui

import app.catalog.state.CarouselState
import app.catalog.state.CarouselStateRequest
import app.support3.ContentStateHolder
import flows.distinctValues
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

class FlowCollectJob(
    val source: CarouselState,
    val stateHolder: androidx.compose.runtime.b0,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Resume point: 0 before the collect call, 1 after collect has suspended; any other value
     * makes invokeSuspend throw.
     */
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return FlowCollectJob(source, stateHolder, completion as Continuation<Any?>?)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as FlowCollectJob).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.throwOnFailure()
                val flow = distinctValues(androidx.compose.runtime.b_2.y(CarouselStateRequest(source, 3)))
                val handler = ContentStateHolder(17, stateHolder)
                label = 1
                // label is already 1, so when collect suspends and later resumes this object,
                // invokeSuspend enters branch 1 and only rethrows a failure instead of collecting
                // again.
                if (flow.collect(handler, this) === suspended) return suspended
            }
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
