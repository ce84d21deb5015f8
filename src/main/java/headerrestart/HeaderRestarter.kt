/*
 * Runs renderSheetContent again with the close action, modifier and trailing content it captured,
 * ignoring the int the restart passes in.
 */
package headerrestart

import androidx.compose.runtime.b_2
import androidx.compose.runtime.m_2
import app.rx.EmptyModifier
import app.security.renderSheetContent

/** Composes a sheet's header content again from its restart scope. */
class HeaderRestarter(
    private val onClose: (() -> Unit)?,
    private val modifier: EmptyModifier?,
    private val trailingContent: ((m_2, Int) -> Unit)?,
    private val changed: Int,
    private val kind: Int,
) : (m_2, Int) -> Unit {
    override fun invoke(composer: m_2, ignored: Int) {
        // The stored flags, with bit 0 set, go through b_2.B.
        renderSheetContent(onClose, modifier, trailingContent, composer, b_2.B(changed or 1))
    }
}
