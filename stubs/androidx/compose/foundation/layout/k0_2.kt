// Stand-in for an obfuscated foundation-layout class: the measure policy of a row (see o_2).
package androidx.compose.foundation.layout

import androidx.compose.runtime.m_2

object k0_2 {
    @JvmStatic
    fun a(horizontalArrangement: Any?, verticalAlignment: Any?, composer: m_2, changed: Int): o_2.Policy =
        o_2.Policy("Row", horizontalArrangement, verticalAlignment)
}
