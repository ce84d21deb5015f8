package design

import androidx.compose.runtime.m_2

/** The title slot of the toolbar (com.bumptech.glide.c_2.l): kind 4 shows the title on one line, when there is one. */
class TitleLambda(private val title: String?, private val kind: Int) : (m_2, Int) -> Unit {
    override fun invoke(composer: m_2, changed: Int) {
        when (kind) {
            4 -> if (title != null) compose.sheet.internal.V1_2.text(composer, title, null, 0L, null, 1)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
