package textrestart

import androidx.compose.runtime.b_2
import androidx.compose.runtime.m_2
import app.security.renderHeaderText
import app.security.renderVectorIcon
import androidx.compose.ui.text.AnnotatedString

/** Composes a sheet's text again from its restart scope: kind 1 the header text, 2 the described icon. */
class TextRestarter(private val changed: Int, private val kind: Int, private val value: Any?) : (m_2, Int) -> Unit {
    override fun invoke(composer: m_2, ignored: Int) {
        val flags = b_2.B(changed or 1)
        if (kind == 1) renderHeaderText(value as String?, composer, flags) else renderVectorIcon(value as AnnotatedString?, composer, flags)
    }
}
