package de.fenrorel.lounge.reminder

/**
 * A reminder handed to ReminderListener.scheduleReminder: the id of its alarm (Int.MIN_VALUE until the
 * scheduler assigns one) and the reminder itself.
 */
class ReminderRequest(var reminderId: Int, val reminder: Reminder)
