/*
 * Snapshot of what the settings screen shows, plus an optional navigation event such as
 * `NavigateToWebPage`.
 */
package settings

import app.reminder.ui.ReminderUiUtils

data class SettingsUiState(
    val showWidgetEntry: Boolean,
    val showAnpc: Boolean,
    val shopName: String?,
    val appVersion: String,
    val navigationEvent: ReminderUiUtils?,
)
