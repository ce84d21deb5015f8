// Stand-in for an obfuscated foundation-layout class: the measure policy of a column (see o_2).
package androidx.compose.foundation.layout

import androidx.compose.runtime.m_2

object u_2 {
    @JvmStatic
    fun a(verticalArrangement: Any?, horizontalAlignment: Any?, composer: m_2, changed: Int): o_2.Policy =
        o_2.Policy("Column", verticalArrangement, horizontalAlignment)
}
