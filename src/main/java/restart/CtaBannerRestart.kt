package restart

import androidx.compose.runtime.b_2
import androidx.compose.runtime.m_2
import app.compose.util.ComposeUiHelpers
import app.rx.UiModifier
import app.ui.model.ExpiredEmptyCartUiModel

/**
 * Composes the expired cart's banner (ComposeUiHelpers.CtaSection) again from its restart scope.
 * kind is the banner's case (12) of the shared restart lambda app.animation.ComposableLambdaWrapper.
 */
class CtaBannerRestart(
    private val banner: ExpiredEmptyCartUiModel,
    private val onCtaClicked: () -> Unit,
    private val modifier: UiModifier?,
    private val changed: Int,
    private val kind: Int,
) : (m_2, Int) -> Unit {
    override fun invoke(composer: m_2, ignored: Int) {
        ComposeUiHelpers.CtaSection(banner, onCtaClicked, modifier, composer, b_2.B(changed or 1))
    }
}
