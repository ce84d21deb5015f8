package widgets

import androidx.compose.runtime.W_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import app.ui.model.ExpiredEmptyCartUiModel
import buttons.Buttons
import constraints.ConstraintScope
import compose.sheet.internal.V1_2 as TextViews
import de.fenrorel.lounge.R
import resources.StringResources

/**
 * The content of the expired cart's banner (app.compose.util.ComposeUiHelpers.CtaSection) in its
 * constraint layout: the message, the timer (read out by its description) and the call to action.
 * kind 1 is the banner's; it is the only one built.
 */
class ConstraintContent(
    @JvmField val contentTracker: W_2<Any?>,
    @JvmField val scope: ConstraintScope,
    @JvmField val helpersChanged: () -> Unit,
    @JvmField val banner: ExpiredEmptyCartUiModel,
    @JvmField val onCtaClicked: () -> Unit,
    @JvmField val kind: Int,
) : (m_2, Int) -> Unit {
    override fun invoke(composer: m_2, changed: Int) {
        val impl = composer as r_2
        if ((changed and 3) == 2 && impl.z()) {
            impl.Q()
            return
        }
        // Each pass tells the layout's measure policy that the content was composed again.
        contentTracker.setValue(Unit)
        scope.reset()
        val message = scope.createRef()
        val timer = scope.createRef()
        val cta = scope.createRef()
        // Each child carries its reference's id, as the layout's constrainAs gives it.
        TextViews.text(composer, banner.title, Modifier.layoutId(message.id), 0L, null, Int.MAX_VALUE)
        TextViews.text(composer, banner.timerText, Modifier.layoutId(timer.id), 0L, null, 1)
            .props["contentDescription"] = banner.timerContentDescription
        Buttons.primaryButton(
            StringResources.string(composer, R.string.in_cart_empty_cart_cta), Modifier.layoutId(cta.id), true, null,
            onCtaClicked, composer, 0
        )
        // The banner adds no helpers (barriers, guidelines, chains), so their hash never changes and
        // helpersChanged is not called.
    }
}
