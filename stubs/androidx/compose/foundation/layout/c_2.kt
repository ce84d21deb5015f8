// Stand-in for an obfuscated foundation-layout class: WindowInsetsHolder.current, the insets
// holder of the view that the composition runs in (remembered in the composition).
package androidx.compose.foundation.layout

import androidx.compose.runtime.l_2
import androidx.compose.runtime.m_2

object c_2 {
    @JvmStatic
    fun e(composer: m_2): v0_2 {
        var holder = composer.K()
        if (holder === l_2.a) {
            holder = v0_2()
            composer.f0(holder)
        }
        return holder as v0_2
    }
}
