package de.fenrorel.lounge.reminder;

/**
 * Schedules a reminder's alarm and returns the alarm id it used (ReminderAlarmScheduler).
 */
public interface ReminderListener {
    int scheduleReminder(ReminderRequest request);
}
