package de.fenrorel.lounge.reminder

import android.content.Context
import android.net.Uri
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import de.fenrorel.lounge.notification.NotificationChannel
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import java.util.concurrent.CancellationException

/**
 * Shows a campaign reminder's notification when its time has come. The reminder is read from the
 * input data that scheduleReminderWork writes. Failures are reported to the watchdog and the work
 * still succeeds, so it is not retried.
 */
internal class ReminderAlarmWorker(
    context: Context,
    params: WorkerParameters,
    private val reminderNotifier: ReminderComponents,
    private val watchdog: Watchdog,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        try {
            val reminder = Reminder(
                inputData.getInt("reminderId", -1),
                inputData.getString("reminderName").orEmpty(),
                inputData.getString("reminderMessage").orEmpty(),
                Uri.parse(inputData.getString("reminderUri").orEmpty()),
                inputData.getLong("reminderTime", 0L),
                inputData.getString("reminderChannel").orEmpty(),
            )
            // A channel id that names no channel posts to the alerts channel.
            val channel = NotificationChannel.values().firstOrNull { it.id == reminder.reminderChannelId }
                ?: NotificationChannel.Alerts
            reminderNotifier.alarmRepository.postNotification(
                REMINDER_NOTIFICATION_TAG,
                reminder.reminderId,
                reminder.reminderTitle,
                reminder.reminderMessage,
                reminder.reminderUri,
                channel,
                null,
            )
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            watchdog.error(e)
        }
        return Result.success()
    }

    companion object {
        /** The tag of campaign reminder notifications, as the reminder job posts them. */
        const val REMINDER_NOTIFICATION_TAG = "campaignReminder"
    }
}
