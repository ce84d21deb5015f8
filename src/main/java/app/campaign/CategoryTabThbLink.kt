/*
 * Data class holding one category tab tag as a ReminderUiUtils subtype.
 */
package app.campaign

import app.reminder.ui.ReminderUiUtils

data class CategoryTabThbLink(val categoryTabTag: String) : ReminderUiUtils()
