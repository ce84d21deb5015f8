package app.notification

import app.campaign.CampaignBlockUiModel

/**
 * Hands NotificationState its pending action (the campaign) and status code (the position); equality compares both of those fields.
 */
data class OpenCampaignClickedEvent(
        val position: Int,
        val campaign: CampaignBlockUiModel
) : NotificationState() {
    override fun getPendingAction(): CampaignBlockUiModel = campaign

    override fun getStatusCode(): Int = position
}
