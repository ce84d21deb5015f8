/*
 * Carries a campaign and its isEnabled flag as a NotificationPermissionEvent value, compared by
 * both fields.
 */
package app.notification

import app.campaign.CampaignBlockUiModel

data class UpcomingCampaignReminderToggled(
        val campaign: CampaignBlockUiModel,
        val isEnabled: Boolean
) : NotificationPermissionEvent
