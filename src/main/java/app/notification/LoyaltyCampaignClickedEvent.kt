package app.notification

import app.campaign.CampaignBlockUiModel

/**
 * NotificationState reads the campaign as its pending action and the position as its status code.
 */
data class LoyaltyCampaignClickedEvent(
        val position: Int,
        val campaign: CampaignBlockUiModel
) : NotificationState() {
    override fun getPendingAction(): CampaignBlockUiModel = campaign

    override fun getStatusCode(): Int = position
}
