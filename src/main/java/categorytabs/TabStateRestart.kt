package categorytabs

import androidx.compose.runtime.b_2
import androidx.compose.runtime.m_2
import com.bumptech.glide.c_2

/** Composes a category-tabs part again from its restart scope: kind 0 the tabs, 1 the list, 2 the strip. */
class TabStateRestart(private val state: CategoryTabsState, private val changed: Int, private val kind: Int) : (m_2, Int) -> Unit {
    override fun invoke(composer: m_2, ignored: Int) {
        val flags = b_2.B(changed or 1)
        when (kind) {
            0 -> c_2.c(state, composer, flags)
            1 -> c_2.m(state, composer, flags)
            else -> c_2.j(state, composer, flags)
        }
    }
}
