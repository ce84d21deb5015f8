/*
 * A single callable whose behavior kind selects. It works on Reminder values or a Throwable, and
 * uses the worker's listener, watchdog and rescheduling flag.
 */
package de.fenrorel.lounge.reminder

internal class ReminderRescheduleAction(
    private val worker: ReminderRescheduleWorker,
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        when(kind) {
            // Kind 0 returns true when createPendingIntent finds no alarm intent for the
            // reminder's id, or fails.
            0 -> {
                val reminder = value as Reminder
                return (worker.reminderListener as ReminderAlarmScheduler).createPendingIntent(
                        reminder.reminderId,
                        A4.i_2.h(),
                ) == null
            }
            // Kind 1 schedules the reminder and returns the id used. Id -1 becomes Int.MIN_VALUE,
            // so scheduleReminder generates a new id.
            1 -> {
                val reminder = value as Reminder
                // The id of the alarm.
                return (worker.reminderListener as ReminderAlarmScheduler).scheduleReminder(
                        ReminderRequest(
                                if (-1 == reminder.reminderId) Integer.MIN_VALUE else reminder.reminderId,
                                reminder,
                        ),
                )
            }
            // Kind 2 logs the error and clears the worker's isRescheduling flag.
            2 -> {
                val e = value as Throwable
                val watchdog = worker.watchdog
                watchdog.error(e)
                ReminderRescheduleWorker.isRescheduling.set(false as kotlin.Boolean)
                return Unit
            }
            else -> {
                // Any other kind keeps reminders due now or later. A time equal to the current
                // millisecond passes.
                val reminder = value as Reminder
                return reminder.reminderTime >= System.currentTimeMillis()
            }
        }
    }
}
