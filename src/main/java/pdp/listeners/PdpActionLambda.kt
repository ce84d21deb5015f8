/*
 * Holds two captured values. When invoked with id 3, it passes them, with the caller's composer
 * and a flags value built from 1, to one composable call. Any other id throws
 * NoWhenBranchMatchedException.
 */
package pdp.listeners

import androidx.compose.runtime.m_2

class PdpActionLambda : (Any?, Any?) -> Any? {
    // Selects which of the merged lambda bodies runs.
    @JvmField
    val id: Int
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?

    constructor(first: Any?, second: Any?, ignored: Int, id: Int) {
        this.id = id
        this.first = first
        this.second = second
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        when (id) {
            3 -> {
                val composer = o as m_2
                val flags = androidx.compose.runtime.b_2.B(1)
                // first must be non-null and second a Function2, or a cast throws here.
                com.google.common.util.concurrent.b_2.b(first as Any, second as Function2<*, *, *>, composer, flags)
            }
            else -> throw NoWhenBranchMatchedException()
        }
        return Unit
    }
}
