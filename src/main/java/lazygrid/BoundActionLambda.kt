/*
 * Wraps a captured DispatchingLambda as a one-argument function: it passes boundCount and the
 * argument, cast to ToggleChip, to that lambda and returns Unit.
 */
package lazygrid

import app.ui.lambdas2.DispatchingLambda
import ui.chips.ToggleChip

class BoundActionLambda(
    private val boundCount: Int,
    private val kind: Int,
    private val captured: Any,
) : Function1<Any, Any> {

    override fun invoke(invocationArg: Any): Any {
        // Only kind 4 is handled, so any other kind throws NoWhenBranchMatchedException on every
        // call.
        val result = when (kind) {
            4 -> {
                val selectedChip = invocationArg as ToggleChip
                (captured as DispatchingLambda).invoke(boundCount, selectedChip)
                Unit
            }
            else -> throw NoWhenBranchMatchedException()
        }
        return result
    }
}
