package sheet

import androidx.compose.runtime.m_2
import app.security.renderSectionContent
import app.security.renderSheetContent
import app.ui.compose.ImageSource
import composables.ComposableBlock
import links.LinkAction
import androidx.compose.ui.text.AnnotatedString

/**
 * The body of the modal sheet (showModalBottomSheet): the close row with the sheet's own content
 * beside the close button, then the header, title, description, actions and footnote.
 */
class SheetBodyContent(
    private val content: ComposableBlock?,
    private val title: String?,
    private val description: AnnotatedString?,
    private val header: ImageSource?,
    private val imageDescription: String?,
    private val footnote: String?,
    private val primaryAction: LinkAction?,
    private val secondaryAction: LinkAction?,
    private val onClose: () -> Unit,
) : (Any?, m_2, Int) -> Unit {
    override fun invoke(scope: Any?, composer: m_2, changed: Int) {
        val trailing: ((m_2, Int) -> Unit)? = content?.let { block ->
            { c: m_2, flags: Int -> androidx.compose.runtime.Lambdas.content(block, null, c, flags) }
        }
        renderSheetContent(onClose, null, trailing, composer, 0)
        renderSectionContent(title, description, header, imageDescription, footnote, primaryAction, secondaryAction, composer, 0)
    }
}
