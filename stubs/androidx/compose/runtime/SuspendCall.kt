// Helper of the Compose runtime stand-in b_2: runs a suspend lambda (receiver, continuation)
// that the project's code hands to an effect, whatever function interface it implements.
package androidx.compose.runtime

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal object SuspendCall {
    suspend fun call(block: Any, receiver: Any?): Any? =
        suspendCoroutineUninterceptedOrReturn { cont ->
            val result = Lambdas.invoke(block, receiver, cont)
            if (result === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else result
        }
}
