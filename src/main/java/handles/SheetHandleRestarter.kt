/*
 * Lets the compose runtime run renderBottomSheet again with the sheet state and modifier it
 * captured, ignoring the int the runtime passes in.
 */
package handles

import androidx.compose.runtime.b_2
import androidx.compose.runtime.m_2
import app.rx.ModifierChain
import app.security.renderBottomSheet
import material.ModalSheetState

/** Composes a bottom sheet's handle again from its restart scope. */
class SheetHandleRestarter(
    private val sheetState: ModalSheetState,
    private val modifier: ModifierChain?,
    private val changed: Int,
    private val kind: Int,
) : (m_2, Int) -> Unit {
    override fun invoke(composer: m_2, ignored: Int) {
        // The stored flags, with bit 0 set, go through b_2.B.
        renderBottomSheet(sheetState, modifier, composer, b_2.B(changed or 1))
    }
}
