package app.notification

import app.campaign.CampaignBlockUiModel

/**
 * Overrides NotificationState's position and campaign; equality compares both of those fields.
 */
data class OpenCampaignClickedEvent(
        override val position: Int,
        override val campaign: CampaignBlockUiModel
) : NotificationState()
