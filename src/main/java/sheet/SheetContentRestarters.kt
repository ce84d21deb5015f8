package sheet

import androidx.compose.runtime.b_2
import androidx.compose.runtime.m_2
import app.itemonboarding.SelectionState
import app.rx.EmptyModifier
import app.rx.ModifierChain
import app.security.renderOnboardingColumn
import app.security.renderOnboardingStep
import app.security.showModalBottomSheet
import app.security.showSheetWrapper
import composables.ComposableBlock
import links.LinkAction
import text.AnnotatedText

/** Composes the modal bottom sheet again from its restart scope, with the same defaults word. */
class ModalSheetRestarter(
    private val content: ComposableBlock?,
    private val title: String?,
    private val description: AnnotatedText?,
    private val header: SheetHeader?,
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
    override fun invoke(composer: m_2, ignored: Int) {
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
    private val header: SheetHeader?,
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
        showSheetWrapper(
            title, description, header, imageDescription, footnote, primaryAction, secondaryAction, onClose, onDismiss,
            modifier, visible, composer, b_2.B(changed or 1), defaults,
        )
    }
}

/**
 * Composes an onboarding sheet's content again from its restart scope: the onboarding step (built
 * from a selection) or the onboarding column (built from its trailing content).
 */
class ContentRestarter private constructor(private val args: Array<Any?>, private val changed: Int, private val step: Boolean) :
    (m_2, Int) -> Unit {
    constructor(
        selection: SelectionState,
        primaryText: String?,
        secondaryText: String?,
        onBrandSelected: ((Any?) -> Unit)?,
        onSizeSelected: ((Any?, Any?) -> Unit)?,
        onBrandEdit: (() -> Unit)?,
        onSizeEdit: ((Any?) -> Unit)?,
        onGetRecommendation: (() -> Unit)?,
        onRecoErrorContinue: ((Any?) -> Unit)?,
        changed: Int,
    ) : this(
        arrayOf<Any?>(selection, primaryText, secondaryText, onBrandSelected, onSizeSelected, onBrandEdit, onSizeEdit,
            onGetRecommendation, onRecoErrorContinue),
        changed, true,
    )

    constructor(
        trailingContent: ((m_2, Int) -> Unit)?,
        title: String?,
        description: AnnotatedText?,
        header: SheetHeader?,
        imageDescription: String?,
        footnote: String?,
        primaryAction: LinkAction?,
        secondaryAction: LinkAction?,
        onClose: (() -> Unit)?,
        changed: Int,
    ) : this(
        arrayOf<Any?>(trailingContent, title, description, header, imageDescription, footnote, primaryAction, secondaryAction,
            onClose),
        changed, false,
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: m_2, ignored: Int) {
        val a = args
        val flags = b_2.B(changed or 1)
        if (step) {
            renderOnboardingStep(
                a[0] as SelectionState, a[1] as String?, a[2] as String?, a[3] as ((Any?) -> Unit)?,
                a[4] as ((Any?, Any?) -> Unit)?, a[5] as (() -> Unit)?, a[6] as ((Any?) -> Unit)?, a[7] as (() -> Unit)?,
                a[8] as ((Any?) -> Unit)?, composer, flags,
            )
        } else {
            renderOnboardingColumn(
                a[0] as ((m_2, Int) -> Unit)?, a[1] as String?, a[2] as AnnotatedText?, a[3] as SheetHeader?,
                a[4] as String?, a[5] as String?, a[6] as LinkAction?, a[7] as LinkAction?, a[8] as (() -> Unit)?,
                composer, flags,
            )
        }
    }
}
