package sheet

import androidx.compose.runtime.m_2
import links.LinkAction

/** The content of a sheet action's button: kind 1 shows the action's label as the button's text. */
class TextButtonContent(private val kind: Int, private val action: LinkAction) : (Any?, m_2, Int) -> Unit {
    override fun invoke(scope: Any?, composer: m_2, changed: Int) {
        when (kind) {
            1 -> compose.sheet.internal.V1_2.text(composer, action.label, null, 0L, null, Int.MAX_VALUE)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
