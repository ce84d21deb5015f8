/*
 * Runs one suspending call as a resumable coroutine body: it packs the position of the input
 * change into an offset and passes it, with the gesture target, to the upstream inflate call. The
 * state field records progress, so a later resume ends the body instead of repeating the call.
 */
package app.compose2

import coroutines2.SuspendLambda
import app.functions.BindingInflater
import app.geometry.PackedOffset
import app.input.InputChange
import com.bumptech.glide.c_2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class CollectSuspendLambda(
    val upstream: BindingInflater,
    val scope: GestureTarget,
    val source: InputChange,
    completion: Continuation<Unit>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * 0 before the first run and 1 once inflate has been started; resuming in any other state
     * throws.
     */
    var state = 0
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        CollectSuspendLambda(upstream, scope, source, completion as Continuation<Unit>)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as CollectSuspendLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            c_2.E(result)
        } else {
            c_2.E(result)
            val offset = PackedOffset(source.position)
            state = 1
            if (upstream.inflate(scope, offset, this) == suspended) {
                return suspended
            }
        }
        return Unit
    }
}
