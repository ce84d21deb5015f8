/*
 * Runs one scroll request on a ScrollSessionNode as a coroutine. It marks the node as scrolling
 * and hands a MutateScrollBlock to the node's scroll logic at default priority. When that call
 * ends, it resets the scrolling and settling flags and closes the node's completion. On success,
 * the completion is finished and then closed with no cause; on failure, the flags are reset, the
 * completion is closed and the error is rethrown.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.compose2

import androidx.compose.foundation.MutatePriority
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.job

class MutateSuspendLambda(
    @JvmField val node: ScrollSessionNode,
    @JvmField val request: ScrollRequest,
    @JvmField val callback: ScrollCallback,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    @JvmField var label: Int = 0

    @JvmField var receiver: Any? = null

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as MutateSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return MutateSuspendLambda(
            node,
            request,
            callback,
            completion as Continuation<Any?>
        ).apply { receiver = value }

    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val state = label
        var job: Job? = null
        when (state) {
            0 -> {
                result.throwOnFailure()
                // The scope's Job is handed to the scroll block below.
                job = (receiver as CoroutineScope).coroutineContext.job
            }
            1 -> {
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        try {
            if (state == 0) {
                node.scrolling = true
                val scrollLogic = node.scrollLogic
                val block = MutateScrollBlock(request, node, callback, job, null)
                // The label is set before scrolling so that a resume skips the setup and only
                // checks the result.
                label = 1
                if (scrollLogic.scroll(MutatePriority.Default, block, this) === suspended) {
                    return suspended
                }
            } else {
                result.throwOnFailure()
            }
            // Reached only when scrolling has completed, either directly or after a resume.
            node.completion.finish()
        } catch (e: Throwable) {
            // Only a cancellation is handed on as the cause
            node.scrolling = false
            node.completion.close(e as? CancellationException)
            // The failure is rethrown after the flags are reset, so callers still see it.
            node.settling = false
            throw e
        }
        // On success, the flags are reset and the completion is closed with no cause after finish.
        node.scrolling = false
        node.completion.close(null)
        node.settling = false
        return Unit
    }
}
