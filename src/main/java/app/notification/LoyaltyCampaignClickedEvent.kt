package app.notification

import app.campaign.CampaignBlockUiModel

/**
 * Both fields override members that NotificationState declares, so both are required here.
 */
data class LoyaltyCampaignClickedEvent(
        override val position: Int,
        override val campaign: CampaignBlockUiModel
) : NotificationState()
