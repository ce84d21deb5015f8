/*
 * Immutable reminder whose reminderTime is compared against System.currentTimeMillis epoch
 * milliseconds.
 */
package de.fenrorel.lounge.reminder

import android.net.Uri

data class Reminder(
    val reminderId: Int,
    val reminderTitle: String,
    val reminderMessage: String,
    val reminderUri: Uri,
    val reminderTime: Long,
    val reminderChannelId: String,
)
