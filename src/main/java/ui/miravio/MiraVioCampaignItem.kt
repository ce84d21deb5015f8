/*
 * MiraVioItem entry wrapping a single CampaignBlockUiModel.
 */
package ui.miravio

import app.campaign.CampaignBlockUiModel

data class MiraVioCampaignItem(
    val campaign: CampaignBlockUiModel
) : MiraVioItem
