package de.fenrorel.lounge.reminder

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.coroutines3.LocaleProvider
import app.helpers.DataHolder
import app.reminder2.SessionState
import de.fenrorel.lounge.reminder.data.room.withReminderId
import com.google.android.gms.measurement.internal.j
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.util.data.TimeFactory
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Schedules again the stored campaign reminders whose time has not passed and that have no alarm
 * pending. loadingRepository holds the reminders store in b (its DAO in d) and the reminder
 * notification builder (DataHolder kind 19) in d. A run that finds isRescheduling set returns at
 * once; the run's end clears the flag, as a failure does (ReminderRescheduleAction kind 2).
 */
internal class ReminderRescheduleWorker(
    context: Context,
    params: WorkerParameters,
    val reminderListener: ReminderListener,
    private val loadingRepository: j,
    val watchdog: Watchdog,
    timeFactory: TimeFactory,
    private val localeProvider: LocaleProvider,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        reschedule()
        return Result.success()
    }

    suspend fun reschedule(): Any {
        if (!isRescheduling.compareAndSet(false, true)) return Unit
        try {
            // The notification texts are read in the app's locale.
            localeProvider.updateResourceLocale()
            val dao = (loadingRepository.b as j).d as SessionState
            val notificationBuilder = loadingRepository.d as DataHolder
            dao.getAllReminders()
                .map { it to notificationBuilder.buildReminderNotification(it) }
                .filter { ReminderRescheduleAction(this, 3).invoke(it.second) as Boolean }
                .filter { ReminderRescheduleAction(this, 0).invoke(it.second) as Boolean }
                // The alarm's id is stored with its reminder, so that a removed reminder's alarm is cancelled.
                .forEach { (stored, reminder) -> dao.insertReminder(stored.withReminderId(ReminderRescheduleAction(this, 1).invoke(reminder) as Int)) }
            // A later run schedules the reminders stored since.
            isRescheduling.set(false)
        } catch (e: Exception) {
            if (e is CancellationException) {
                isRescheduling.set(false)
                throw e
            }
            ReminderRescheduleAction(this, 2).invoke(e)
        }
        return Unit
    }

    companion object {
        @JvmField val isRescheduling = AtomicBoolean(false)
    }
}
