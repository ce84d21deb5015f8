package de.fenrorel.lounge.reminder

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.coroutines3.LocaleProvider
import app.helpers.DataHolder
import app.reminder2.SessionState
import com.google.android.gms.measurement.internal.j
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.util.data.TimeFactory
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Schedules again the stored campaign reminders whose time has not passed and that have no alarm
 * pending. loadingRepository holds the reminders store in b (its DAO in d) and the reminder
 * notification builder (DataHolder kind 19) in d. A run that finds isRescheduling set returns at
 * once; a failure clears the flag (ReminderRescheduleAction kind 2).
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
                .map { notificationBuilder.buildReminderNotification(it) }
                .filter { ReminderRescheduleAction(this, 3).invoke(it) as Boolean }
                .filter { ReminderRescheduleAction(this, 0).invoke(it) as Boolean }
                .forEach { ReminderRescheduleAction(this, 1).invoke(it) }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            ReminderRescheduleAction(this, 2).invoke(e)
        }
        return Unit
    }

    companion object {
        @JvmField val isRescheduling = AtomicBoolean(false)
    }
}
