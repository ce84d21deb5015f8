/*
 * Coroutine body that calls sheetState.hide and completes once hide returns, either at once or
 * after resumption. label holds the progress: 0 before hide starts, 1 once it has been called. Any
 * other value throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package compose.sheet.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class SheetStateSuspendAction(val sheetState: ModalSheetState, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label: Int = 0
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SheetStateSuspendAction(sheetState, completion as Continuation<Any?>)
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        return (create(scope, continuation) as SheetStateSuspendAction).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (label) {
            0 -> {
                result.getOrThrow()
                // label is set to 1 before hide, so if hide suspends, the resumption enters branch
                // 1 and does not call hide a second time.
                label = 1
                if (sheetState.hide(this) == CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                Unit
            }
            1 -> {
                // A failure from the suspended hide is rethrown here; otherwise the body ends with
                // Unit.
                result.getOrThrow()
                Unit
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
    }
}
