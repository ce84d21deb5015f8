/*
 * Runs CartManager.fetchCart for the captured source as a two-state resumable machine and returns
 * whatever that produces.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.cart3

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class ResumeContinuation(val source: CartManager, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<kj.C_2, Continuation<Any?>, Any?> {
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<kotlin.Unit> = ResumeContinuation(source, completion as Continuation<Any?>)
    override fun invoke(p1: kj.C_2, p2: Continuation<Any?>): Any? = (create(p1, p2) as ResumeContinuation).invokeSuspend(Result.success(kotlin.Unit))
    override fun invokeSuspend(result: Result<Any?>): Any? = when (this.label) {
        // Label becomes 1 before the call, so if fetchCart suspends, the resume lands in branch 1
        // and returns the resumed value. A failure held in result is rethrown by getOrThrow.
        0 -> { result.getOrThrow(); this.label = 1; val s = CartManager.fetchCart(source, this); if (s === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else s }
        1 -> { result.getOrThrow() }
        else -> error("call to 'resume' before 'invoke' with coroutine")
    }
}
