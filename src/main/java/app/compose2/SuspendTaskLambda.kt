/*
 * Wraps owner.runTask as a coroutine body that takes a CoroutineScope. The first run calls runTask
 * and passes the suspension marker on if runTask suspends. The resume with label 1 only rethrows a
 * failure before returning Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.compose2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class SuspendTaskLambda(
    @JvmField val owner: TaskOwner,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        // Each call runs a new instance, so label starts at 0.
        return (create(p1, p2) as SuspendTaskLambda).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SuspendTaskLambda(owner, completion as Continuation<Any?>)
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {

        when (label) {
            0 -> {
                result.throwOnFailure()
                label = 1
                // The label becomes 1 before runTask so that a resume lands in the branch that
                // only rethrows a failure.
                if (owner.runTask(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }

            1 -> {
                result.throwOnFailure()
            }

            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    @JvmField var label: Int = 0
}
