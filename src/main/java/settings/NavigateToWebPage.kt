/*
 * A navigation event that carries an optional url and can be used as
 * `SettingsUiState.navigationEvent`.
 */
package settings

import app.reminder.ui.ReminderUiUtils

data class NavigateToWebPage(
    val url: String?,
) : ReminderUiUtils()
