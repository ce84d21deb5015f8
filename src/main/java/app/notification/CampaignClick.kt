/*
 * Carries a campaign and its position as a NotificationResultMarker value, compared by both
 * fields.
 */
package app.notification

import app.campaign.CampaignBlockUiModel

data class CampaignClick(
        val position: Int,
        val campaign: CampaignBlockUiModel
) : NotificationResultMarker
