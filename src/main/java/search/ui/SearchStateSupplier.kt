/*
 * Reads factory as a no-argument function: kind 0 gives c() as a SearchFieldState, kind 1 a
 * Boolean, and any other kind b().
 */
package search.ui

import de.fenrorel.lounge.search.ui.compose.SearchFieldState
import x.h0_2

class SearchStateSupplier(val factory: h0_2, val kind0: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind0) {
        0 -> factory.c() as SearchFieldState?
        1 -> factory.d.getValue() != factory.c() || factory.g.e() != Long.MIN_VALUE ||
            factory.h.getValue() as Boolean
        else -> factory.b()
    }
}
