// Stand-in for Compose foundation's rememberOverscrollEffect on the composer stand-in r_2: nothing
// is drawn or laid out, so there is no overscroll effect (null, which the pager takes as none).
package foundation

import androidx.compose.runtime.m_2

object Overscroll {
    @JvmStatic
    fun remember(composer: m_2): OverscrollEffect? = null
}
