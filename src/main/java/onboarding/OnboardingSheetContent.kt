package onboarding

import androidx.compose.runtime.m_2
import app.itemonboarding.SelectionState
import app.security.renderHeaderText
import app.security.renderOnboardingStep
import app.security.renderSheetContent
import buttons.Buttons
import compose.sheet.internal.V1_2
import de.fenrorel.lounge.R
import placeholder.PlaceholderBox

/**
 * The item onboarding sheet's content (a composable lambda of the sheet's column): the header with the close button
 * (the dismiss request) and the title; then the unexpected error with the button that goes on, or else the step of the
 * selection; and the loading indicator while loading.
 */
class OnboardingSheetContent(
    private val onDismissed: (() -> Unit)?,
    private val title: String?,
    private val selection: SelectionState?,
    private val isLoading: Boolean,
    private val isError: Boolean,
    private val onUnexpectedErrorContinue: (() -> Unit)?,
    private val primaryText: String?,
    private val secondaryText: String?,
    private val onBrandSelected: ((Any?) -> Unit)?,
    private val onSizeSelected: ((Any?, Any?) -> Unit)?,
    private val onBrandEdit: (() -> Unit)?,
    private val onSizeEdit: ((Any?) -> Unit)?,
    private val onGetRecommendation: (() -> Unit)?,
    private val onRecoErrorContinue: ((Any?) -> Unit)?,
) : (Any?, Any?, Any?) -> Unit {

    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        val composerImpl = composer as m_2
        renderSheetContent(onDismissed, null, { header: m_2, _: Int -> renderHeaderText(title, header, 0) }, composerImpl, 0)
        if (isError) {
            V1_2.text(composerImpl, I0.d_2.N(composerImpl, R.string.error_title), null, 0L, null, Int.MAX_VALUE)
            V1_2.text(composerImpl, I0.d_2.N(composerImpl, R.string.general_server_error_message), null, 0L, null, Int.MAX_VALUE)
            Buttons.primaryButton(I0.d_2.N(composerImpl, R.string.generic_cta_close), null, true, null, onUnexpectedErrorContinue, composerImpl, 0)
        } else if (selection != null) {
            renderOnboardingStep(
                selection, primaryText, secondaryText, onBrandSelected, onSizeSelected, onBrandEdit, onSizeEdit,
                onGetRecommendation, onRecoErrorContinue, composerImpl, 0
            )
        }
        if (isLoading) PlaceholderBox.show(0, 0, composerImpl, null)
    }
}
