package common

import androidx.compose.runtime.b_2
import androidx.compose.runtime.m_2
import com.bumptech.glide.c_2

/** Composes the divider again from its restart scope. */
class DividerRestart(private val changed: Int, private val kind: Int) : (m_2, Int) -> Unit {
    override fun invoke(composer: m_2, ignored: Int) {
        c_2.b(composer, b_2.B(changed or 1))
    }
}
