/*
 * ScreenEvent wrapping one UpcomingCampaignSolnoMexUiModel; equality follows that model's own
 * equals.
 */
package catalog.event

import app.campaign.UpcomingCampaignSolnoMexUiModel

data class ToggleCampaignReminder(val upcomingCampaign: UpcomingCampaignSolnoMexUiModel) :
    ScreenEvent
