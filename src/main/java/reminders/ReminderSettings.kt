package reminders

/**
 * The reminder settings that the reminder notification builder is given; it reads none of them.
 */
interface ReminderSettings
