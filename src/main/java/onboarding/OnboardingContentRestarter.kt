package onboarding

import androidx.compose.runtime.b_2
import androidx.compose.runtime.m_2
import app.itemonboarding.SelectionState
import app.security.renderOnboardingContent

/** Composes the item onboarding's content again from its restart scope. */
class OnboardingContentRestarter(
    private val title: String?,
    private val isLoading: Boolean,
    private val isError: Boolean,
    private val selection: SelectionState?,
    private val primaryText: String?,
    private val secondaryText: String?,
    private val onBrandSelected: ((Any?) -> Unit)?,
    private val onSizeSelected: ((Any?, Any?) -> Unit)?,
    private val onBrandEdit: (() -> Unit)?,
    private val onSizeEdit: ((Any?) -> Unit)?,
    private val onGetRecommendation: (() -> Unit)?,
    private val onDismissed: (() -> Unit)?,
    private val onRecoErrorContinue: ((Any?) -> Unit)?,
    private val onUnexpectedErrorContinue: (() -> Unit)?,
    private val changed: Int,
) : (m_2, Int) -> Unit {
    override fun invoke(composer: m_2, ignored: Int) {
        renderOnboardingContent(
            title, isLoading, isError, selection, primaryText, secondaryText, onBrandSelected, onSizeSelected,
            onBrandEdit, onSizeEdit, onGetRecommendation, onDismissed, onRecoErrorContinue, onUnexpectedErrorContinue,
            composer, b_2.B(changed or 1),
        )
    }
}
