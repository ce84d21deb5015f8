/*
 * Composes the modal bottom sheet and the sheet wrapper again from their restart scopes. Each
 * restarter holds every argument of the first call and passes them back unchanged in the same
 * order, along with the stored changed and defaults words. The int that the restart hands in is
 * ignored.
 */
package sheet

import app.ui.compose.ImageSource
import androidx.compose.runtime.b_2
import androidx.compose.runtime.m_2
import app.rx.EmptyModifier
import app.rx.ModifierChain
import app.security.showModalBottomSheet
import app.security.showSheetWrapper
import composables.ComposableBlock
import links.LinkAction
import androidx.compose.ui.text.AnnotatedString

/** Composes the modal bottom sheet again from its restart scope, with the same defaults word. */
class ModalSheetRestarter(
    private val content: ComposableBlock?,
    private val title: String?,
    private val description: AnnotatedString?,
    private val header: ImageSource?,
    private val imageDescription: String?,
    private val footnote: String?,
    private val primaryAction: LinkAction?,
    private val secondaryAction: LinkAction?,
    private val onClose: () -> Unit,
    private val onDismiss: () -> Unit,
    private val modifier: ModifierChain?,
    private val initiallyVisible: Boolean,
    private val changed: Int,
    private val changed1: Int,
    private val defaults: Int,
) : (m_2, Int) -> Unit {
    /**
     * The incoming int is dropped; only the stored changed words travel on.
     */
    override fun invoke(composer: m_2, ignored: Int) {
        // The first changed word gets its lowest bit set before b_2.B (6 becomes 7), while
        // changed1 goes through b_2.B as stored and defaults is passed as it is.
        showModalBottomSheet(
            content, title, description, header, imageDescription, footnote, primaryAction, secondaryAction, onClose,
            onDismiss, modifier, initiallyVisible, composer, b_2.B(changed or 1), b_2.B(changed1), defaults,
        )
    }
}

/** Composes the sheet wrapper again from its restart scope, with the same defaults word. */
class SheetWrapperRestarter(
    private val title: String?,
    private val description: String?,
    private val header: ImageSource?,
    private val imageDescription: String?,
    private val footnote: String?,
    private val primaryAction: LinkAction?,
    private val secondaryAction: LinkAction?,
    private val onClose: () -> Unit,
    private val onDismiss: () -> Unit,
    private val modifier: EmptyModifier?,
    private val visible: Boolean,
    private val changed: Int,
    private val defaults: Int,
) : (m_2, Int) -> Unit {
    override fun invoke(composer: m_2, ignored: Int) {
        // This sheet has a single changed word, treated like the first one above (6 becomes 7);
        // defaults goes through as stored.
        showSheetWrapper(
            title, description, header, imageDescription, footnote, primaryAction, secondaryAction, onClose, onDismiss,
            modifier, visible, composer, b_2.B(changed or 1), defaults,
        )
    }
}
