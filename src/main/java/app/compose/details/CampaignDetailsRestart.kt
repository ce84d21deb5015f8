/*
 * Keeps the arguments of one campaignDetails call and repeats that call when invoked with a
 * composer, ignoring the Int it receives.
 */
package app.compose.details

import androidx.compose.runtime.b_2
import androidx.compose.runtime.m_2
import app.campaign.CampaignBlockUiModel
import app.campaign2.CampaignUtils
import app.ui.core.UiModifier

/**
 * Composes an open campaign's details (CampaignUtils.campaignDetails) again from its restart scope.
 */
class CampaignDetailsRestart(
    private val uiModel: CampaignBlockUiModel,
    private val modifier: UiModifier,
    private val changed: Int,
) : (m_2, Int) -> Unit {
    override fun invoke(composer: m_2, ignored: Int) {
        // Bit 0 of the stored flags is set before they pass through b_2.B, so a changed value of 6
        // becomes 7.
        CampaignUtils.campaignDetails(uiModel, modifier, composer, b_2.B(changed or 1))
    }
}
