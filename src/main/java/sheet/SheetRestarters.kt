package sheet

import app.ui.compose.ImageSource
import androidx.compose.runtime.b_2
import androidx.compose.runtime.m_2
import app.security.renderCounterText
import app.security.renderLabel
import app.security.renderSectionContent
import app.security.renderSubtitle
import app.security.renderTitle
import links.LinkAction
import androidx.compose.ui.text.AnnotatedString

/** Composes a sheet's link row again from its restart scope: kind 0 the title, any other the subtitle. */
class LinkRestarter(private val action: LinkAction?, private val changed: Int, private val kind: Int) : (m_2, Int) -> Unit {
    override fun invoke(composer: m_2, ignored: Int) {
        val flags = b_2.B(changed or 1)
        if (kind == 0) renderTitle(action, composer, flags) else renderSubtitle(action, composer, flags)
    }
}

/** Composes a sheet's label again from its restart scope. */
class LabelRestarter(private val text: String?, private val changed: Int, private val kind: Int) : (m_2, Int) -> Unit {
    override fun invoke(composer: m_2, ignored: Int) {
        renderLabel(text, composer, b_2.B(changed or 1))
    }
}

/** Composes a sheet's counter text again from its restart scope. */
class CounterTextRestarter(private val iconRes: Int, private val changed: Int) : (m_2, Int) -> Unit {
    override fun invoke(composer: m_2, ignored: Int) {
        renderCounterText(iconRes, b_2.B(changed or 1), composer)
    }
}

/** Composes a sheet's section again from its restart scope. */
class SectionRestarter(
    private val title: String?,
    private val description: AnnotatedString?,
    private val header: ImageSource?,
    private val imageDescription: String?,
    private val footnote: String?,
    private val primaryAction: LinkAction?,
    private val secondaryAction: LinkAction?,
    private val changed: Int,
) : (m_2, Int) -> Unit {
    override fun invoke(composer: m_2, ignored: Int) {
        renderSectionContent(
            title, description, header, imageDescription, footnote, primaryAction, secondaryAction, composer,
            b_2.B(changed or 1),
        )
    }
}
