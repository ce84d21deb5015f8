package screens

import androidx.compose.runtime.b_2
import androidx.compose.runtime.m_2
import com.bumptech.glide.c_2

/** Composes a link row (title, icon, click) again from its restart scope. */
class LinkRowRestart(
    private val titleRes: Int,
    private val iconRes: Int,
    private val onClick: () -> Unit,
    private val changed: Int,
) : (m_2, Int) -> Unit {
    override fun invoke(composer: m_2, ignored: Int) {
        c_2.f(titleRes, iconRes, onClick, composer, b_2.B(changed or 1))
    }
}
