package filterscreen

import androidx.compose.runtime.b_2
import androidx.compose.runtime.m_2
import com.bumptech.glide.c_2
import filters.FilterScreenState

/** Composes the filter screen again from its restart scope. */
class FilterScreenRestart(
    private val onEvent: (Any?) -> Unit,
    private val state: FilterScreenState,
    private val changed: Int,
    private val kind: Int,
) : (m_2, Int) -> Unit {
    override fun invoke(composer: m_2, ignored: Int) {
        c_2.i(onEvent, state, composer, b_2.B(changed or 1))
    }
}
