package app.compose.discount

import androidx.compose.runtime.b_2
import androidx.compose.runtime.m_2
import app.campaign.Discount
import app.campaign2.CampaignUtils
import app.ui.core.UiModifier

/**
 * Composes a campaign's discount label (CampaignUtils.discountLabel) again from its restart scope.
 * kind is the label's case (5) of the shared restart lambda.
 */
class DiscountLabelRestart(
    private val discount: Discount,
    private val modifier: UiModifier,
    private val changed: Int,
    private val kind: Int,
) : (m_2, Int) -> Unit {
    override fun invoke(composer: m_2, ignored: Int) {
        CampaignUtils.discountLabel(discount, modifier, composer, b_2.B(changed or 1))
    }
}
