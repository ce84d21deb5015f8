/*
 * Countdown state event carrying a clicked campaign block and its list position.
 */
package app.campaign3

import app.campaign.CampaignBlockUiModel

internal data class CampaignClick(
    val position: Int,
    val campaign: CampaignBlockUiModel,
) : CountdownState
