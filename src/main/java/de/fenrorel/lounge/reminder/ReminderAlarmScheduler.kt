/*
 * Schedules reminders as broadcast alarms and cancels them. Each alarm's PendingIntent uses the
 * reminder id as its request code, so an id both finds an existing alarm and replaces one.
 * scheduleReminder gives a new id to unassigned requests from the shared IdGeneratorState counter.
 * It schedules only when no matching alarm intent exists yet. Reminders due within 5 ms are handed
 * to scheduleReminderWork, and later ones go to AlarmManager.
 */
package de.fenrorel.lounge.reminder

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import de.fenrorel.lounge.reminder.ReminderAlarmReceiver.Companion as x0_2
import app.reminder2.SessionState
import startup.LoginBrowserHelper
import app.transition.scheduleReminderWork
import dagger.Lazy
import io.reactivex.rxjava3.schedulers.Schedulers
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.util.data.TimeFactory
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicInteger

internal class ReminderAlarmScheduler(
    private val context: Context,
    private val watchdog: Watchdog,
    timeFactory: TimeFactory,
    private val idGenerator: Lazy<IdGeneratorState>,
    private val jobCreatorLazy: Lazy<ReminderComponents>,
    loginBrowserHelper: LoginBrowserHelper,
) : ReminderListener {

    /**
     * Keeps cancellations by reminder id in insertion order, each with its cancel time. Cancelling
     * an id again replaces its entry.
     */
    private val builder = LinkedHashMap<Int, CancelledReminder>()

    fun cancelAlarm(reminderId: Int) {
        // runCatching swallows any failure, so a failed cancel is neither logged nor recorded.
        runCatching {
            val alarmPendingIntent = createPendingIntent(reminderId, A4.i_2.h())
            alarmPendingIntent?.cancel()
            builder[reminderId] = CancelledReminder(reminderId, System.currentTimeMillis())
        }
    }

    /**
     * Because of FLAG_NO_CREATE, this returns the existing matching PendingIntent, or null when
     * none exists. A failure is logged and also yields null, so callers cannot tell it apart from
     * "no alarm".
     */
    fun createPendingIntent(reminderId: Int, bundle: Bundle): PendingIntent? =
        try {
            PendingIntent.getBroadcast(
                context,
                reminderId,
                x0_2.h(context, bundle, reminderId),
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0) or
                    PendingIntent.FLAG_NO_CREATE,
            )
        } catch (exception: Exception) {
            watchdog.error(exception)
            null
        }

    override fun scheduleReminder(q: ReminderRequest): Int {
        // Int.MIN_VALUE marks a request that has no id assigned yet.
        if (q.reminderId == Int.MIN_VALUE) {
            val idGeneratorState = idGenerator.get()
            val maxGeneratedIdState = idGeneratorState.idSequence
            val preferences = idGeneratorState.preferences
            // Lazy seeding: the first call takes the larger of the stored preference and the
            // store's maximum id. If the store query fails, the preference value is used. For
            // example, preference 41 and store max 37 seed 41, so the first id is 42.
            if (maxGeneratedIdState == null) {
                val maxGenerateId = preferences.getInt("pref_max_generated_id", 0)
                val dao = idGeneratorState.storage.d as SessionState
                val maxFromIds =
                        dao.getMaxReminderId().onErrorReturn(FallbackIdMapper(maxGenerateId)::apply)
                                .subscribeOn(Schedulers.io())
                                .blockingGet()
                val maxIdentifier = maxOf(maxFromIds, maxGenerateId)

                // The result is Int.MIN_VALUE only when both sources return it, and then counting
                // starts at 0.
                val zero =
                        if (maxIdentifier == Int.MIN_VALUE) 0 else maxIdentifier
                idGeneratorState.idSequence = AtomicInteger(zero)
            }

            var finalId = idGeneratorState.idSequence!!.incrementAndGet()
            // When incrementAndGet passes Int.MAX_VALUE it wraps to a negative number. The counter
            // then restarts, so that call gets id 0 and the next gets 1.
            if (finalId < 0) finalId = idGeneratorState.zeroedSequence()
            // Each new id is saved, so a later seed never goes below it.
            preferences.putInt(finalId, "pref_max_generated_id")
            q.reminderId = finalId
        }
        val intent = createPendingIntent(q.reminderId, A4.i_2.h())
        // A non-null intent means an alarm for this id already exists. Nothing is scheduled, and
        // the id is still returned.
        if (intent == null) {
            val reminder = q.reminder
            // Past times clamp to 1 ms. A reminder 3 s overdue gives 1, which takes the immediate
            // work path below.
            val delayMs =
                    maxOf(
                            1L,
                            reminder.reminderTime - System.currentTimeMillis(),
                    )
            if (delayMs <= 5L) {
                val workHandler = q.reminderId
                scheduleReminderWork(context, workHandler, reminder)
            } else {
                val alarmManager =
                        this.context.getSystemService("alarm") as AlarmManager
                // FLAG_UPDATE_CURRENT makes this intent's extras, built from the reminder, replace
                // those of any matching intent.
                val alarmPendingIntent =
                        try {
                            val reminderId = q.reminderId
                            PendingIntent.getBroadcast(
                                this.context,
                                reminderId,
                                x0_2.g(this.context, reminderId, reminder),
                                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0) or
                                    PendingIntent.FLAG_UPDATE_CURRENT,
                            )
                        } catch (ex: Exception) {
                            watchdog.error(ex)
                            null
                        }
                if (alarmPendingIntent != null) {
                    val elapsed = SystemClock.elapsedRealtime()
                    val terminationTime = reminder.reminderTime
                    val epochTimeNow = System.currentTimeMillis()
                    // Converts the wall-clock target to the elapsed-realtime clock, which is
                    // unaffected by clock changes. For example, elapsed 1,000,000 with the
                    // reminder 60,000 ms ahead gives 1,060,000. If addExact overflows, the alarm
                    // is pinned to Long.MAX_VALUE.
                    val elapsedRealtime =
                            kotlin
                                    .runCatching {
                                        Math.addExact(
                                                elapsed,
                                                maxOf(
                                                        1L,
                                                        terminationTime - epochTimeNow,
                                                ),
                                        )
                                    }
                                    .getOrElse { Long.MAX_VALUE }
                    // Below Android 12 exact alarms need no permission check. Without the
                    // permission, the alarm falls back to the inexact call, which may fire later.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms()) {
                        alarmManager.setExactAndAllowWhileIdle(
                                2,
                                elapsedRealtime,
                                alarmPendingIntent,
                        )
                    } else {
                        alarmManager.setAndAllowWhileIdle(
                                2,
                                elapsedRealtime,
                                alarmPendingIntent,
                        )
                    }
                }
            }
        }
        // The id is returned in every case, including when an alarm already existed or creating
        // the intent failed.
        return q.reminderId
    }
}
