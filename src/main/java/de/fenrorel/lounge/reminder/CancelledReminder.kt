package de.fenrorel.lounge.reminder

/** A reminder whose alarm ReminderAlarmScheduler cancelled, with the wall-clock time it did so. */
internal data class CancelledReminder(val reminderId: Int, val cancelledAt: Long)
