/*
 * Data class holding one campaign ID as a ReminderUiUtils subtype.
 */
package app.campaign

import app.reminder.ui.ReminderUiUtils

data class CampaignThbLink(val campaignId: String) : ReminderUiUtils()
