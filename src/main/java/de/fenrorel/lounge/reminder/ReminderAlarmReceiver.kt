package de.fenrorel.lounge.reminder

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.transition.scheduleReminderWork

/**
 * Receives a campaign reminder's alarm (ReminderAlarmScheduler sets it through AlarmManager) and hands the
 * reminder on to ReminderAlarmWorker, which posts its notification. The alarm's intent carries the reminder
 * under the keys of the worker's input data.
 */
class ReminderAlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val reminder = Reminder(
            intent.getIntExtra("reminderId", -1),
            intent.getStringExtra("reminderName").orEmpty(),
            intent.getStringExtra("reminderMessage").orEmpty(),
            Uri.parse(intent.getStringExtra("reminderUri").orEmpty()),
            intent.getLongExtra("reminderTime", 0L),
            intent.getStringExtra("reminderChannel").orEmpty(),
        )
        scheduleReminderWork(context, reminder.reminderId, reminder)
    }

    // The alarm intents, under the names ReminderAlarmScheduler calls them by.
    companion object {
        /** The alarm's intent for reminder, with its fields as extras. */
        @JvmStatic
        fun g(context: Context, reminderId: Int, reminder: Reminder): Intent =
            Intent(context, ReminderAlarmReceiver::class.java)
                .putExtra("reminderId", reminderId)
                .putExtra("reminderName", reminder.reminderTitle)
                .putExtra("reminderMessage", reminder.reminderMessage)
                .putExtra("reminderUri", reminder.reminderUri.toString())
                .putExtra("reminderTime", reminder.reminderTime)
                .putExtra("reminderChannel", reminder.reminderChannelId)

        /**
         * An intent that finds or cancels the alarm of reminderId: a PendingIntent matches on the receiver and the
         * request code, not on the extras.
         */
        @JvmStatic
        fun h(context: Context, extras: Bundle, reminderId: Int): Intent =
            Intent(context, ReminderAlarmReceiver::class.java).putExtras(extras).putExtra("reminderId", reminderId)
    }
}
