package catalog.event

import app.campaign.UpcomingCampaignSolnoMexUiModel

/**
 * The upcoming campaigns on screen by position; equal maps give equal events.
 */
data class UpcomingCampaignsVisible(val items: Map<Int, UpcomingCampaignSolnoMexUiModel>) : ScreenEvent
