/*
 * Runs the modal sheet's expand effect as a suspend block, handing it the remembered visibility
 * holder in the form of a MutableState<Boolean>.
 */
package app.ui.compose

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.W_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The modal sheet's expand effect as its composable launches it (receiver, continuation): runs
 * [sheetExpandEffect] with the remembered visibility state.
 */
internal class SheetExpandEffect(
    private val expanded: Boolean,
    private val sheetState: SheetState,
    private val visible: W_2<Any?>,
    continuation: Continuation<*>?,
) : (Any?, Continuation<Unit>) -> Any? {
    override fun invoke(scope: Any?, continuation: Continuation<Unit>): Any? {
        // Reads cast the stored value to Boolean, so a non-Boolean value throws when read; writes
        // go straight into visible, so the effect's changes update the remembered state.
        val state = object : MutableState<Boolean> {
            override var value: Boolean
                get() = visible.value as Boolean
                set(value) = visible.setValue(value)
            override fun component1() = value
            override fun component2(): (Boolean) -> Unit = { value = it }
        }
        // Starts the block on the caller's thread without dispatching; returns COROUTINE_SUSPENDED
        // if the effect suspends, otherwise its result.
        return (suspend { sheetExpandEffect(expanded, sheetState, state) }).startCoroutineUninterceptedOrReturn(continuation)
    }
}
