/*
 * Runs one suspending prefetch step as a resumable state machine. invoke makes a fresh instance
 * through create, which stores the first argument as scope, and then starts invokeSuspend on it.
 * Phase 0 builds a PageLoader from that scope and the measurer. It then calls e0_2.a with
 * bufferPages, 100 and the density of the current MeasureResult. Phase 1 is where execution
 * resumes after that call suspended.
 */
package lazygrid

import app.compose2.CatalogError
import androidx.compose.foundation.lazy.layout.e0_2
import com.bumptech.glide.c_2
import coroutine.context.Continuation
import coroutines2.SuspendLambda
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class PagePrefetchLambda(
    val measurer: LazyLayoutMeasurer,
    private val bufferPages: Int,
    completion: Continuation<Unit>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Holds the first invoke argument and is read only in phase 0, cast to CatalogError.
     */
    private var scope: Any? = null
    private var phase: Int = 0

    override fun invoke(receiver1: Any?, receiver2: Any?): Any? =
        (create(receiver1 as CatalogError, receiver2 as Continuation<Unit>) as PagePrefetchLambda).invokeSuspend(Unit)

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        val created = PagePrefetchLambda(measurer, bufferPages, completion as Continuation<Unit>)
        created.scope = value
        return created
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineState = COROUTINE_SUSPENDED
        when (phase) {
            0 -> {
                c_2.E(result)
                val captured = scope as CatalogError?
                val pageLoader = PageLoader(captured, measurer, 0)
                val state = measurer.layoutInfoState.value as MeasureResult
                val pageSize = state.density
                // Set before the call so that, if the call suspends, the resumption enters branch
                // 1 and does not rerun phase 0.
                phase = 1
                if (e0_2.a(pageLoader, bufferPages, 100, pageSize, this) == coroutineState) {
                    return coroutineState
                }
            }
            1 -> {
                c_2.E(result)
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        return Unit
    }
}
