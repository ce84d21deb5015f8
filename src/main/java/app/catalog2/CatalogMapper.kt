/*
 * Selector 26 tests whether a ScreenState is a ReadyScreenState; every other selector expects a
 * Throwable and returns Unit.
 */
package app.catalog2

import state.ReadyScreenState
import state.ScreenState

/** Small mapping functions, chosen by [selector]. */
class CatalogMapper(val selector: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (this.selector) {
        26 -> (p1 as ScreenState) is ReadyScreenState
        else -> run { p1 as Throwable; Unit }
    }
}
