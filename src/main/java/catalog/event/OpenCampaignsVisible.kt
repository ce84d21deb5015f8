package catalog.event

import app.campaign.CampaignBlockUiModel

/**
 * The open campaigns on screen by position; UpcomingCampaignsVisible is its upcoming counterpart.
 */
data class OpenCampaignsVisible(val items: Map<Int, CampaignBlockUiModel>) : ScreenEvent
