package app.campaign

import app.reminder.ui.ReminderUiUtils

/**
 * Model for a universal content link with its [fullUrl] and an optional [appUrl].
 */
data class UniversalLink(
    val fullUrl: String,
    val appUrl: String?,
) : ReminderUiUtils()
