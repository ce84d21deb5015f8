/*
 * Dispatches on kind: 0 returns the function's result, 1 builds a PauseOrDisposeAction from the
 * argument as a LifecycleResumeScope without calling the function, and any other kind calls it and
 * returns Unit.
 */
package app.contextmenu

import effects.PauseOrDisposeAction
import lifecycleeffects.LifecycleResumeScope

/** Runs one of several function bodies, chosen by [kind], around [function]. */
class Function0Wrapper(val kind: Int, val function: () -> Any?) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> function()
            1 -> PauseOrDisposeAction(arg as LifecycleResumeScope, function, 0)
            2 -> {
                function()
                Unit
            }
            else -> {
                function()
                Unit
            }
        }
    }
}
