/*
 * Pairs a campaign with its position as a NotificationAction value, and equality compares both
 * fields.
 */
package app.notification

import app.campaign.CampaignBlockUiModel

data class MoreCampaignClick(
        val position: Int,
        val campaign: CampaignBlockUiModel
) : NotificationAction
