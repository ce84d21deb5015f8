/*
 * Tab event for a campaign click, giving the tab id, the position and the campaign.
 */
package app.tabs.model

import app.campaign.CampaignBlockUiModel

data class CampaignClicked(
    val tabId: String,
    val position: Int,
    val campaign: CampaignBlockUiModel
) : TabEvent
