package de.fenrorel.lounge.reminder

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import app.di3.TestLoungeApp
import app.di3.appGraph
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A reminder set on an upcoming campaign is an alarm at its time; when it fires, its notification shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class ReminderAlarmTest {

    @Test
    fun reminderAlarmFiresItsNotification() {
        val context = RuntimeEnvironment.getApplication()
        val scheduler = appGraph().reminderAlarmScheduler.get() as ReminderAlarmScheduler

        val startsAt = System.currentTimeMillis() + 3_600_000
        val reminder = Reminder(0, "Campaign starts", "Sneakers are open now", Uri.parse("zlounge://catalog/upcoming-1"), startsAt, "")
        val id = scheduler.scheduleReminder(ReminderRequest(Int.MIN_VALUE, reminder))
        // Each new reminder takes the next id; a cleared one has no alarm left.
        val other = scheduler.scheduleReminder(ReminderRequest(Int.MIN_VALUE, reminder.copy(reminderTitle = "Other")))
        assertEquals(id + 1, other)
        scheduler.cancelAlarm(other)
        assertNull(scheduler.createPendingIntent(other, Bundle()))

        val alarms = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        val alarm = alarms.scheduledAlarms.first { shadowOf(it.operation).requestCode == id }
        // The alarm wakes the device at the campaign's start, on the elapsed-time clock.
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.type)
        assertTrue(alarm.triggerAtTime - SystemClock.elapsedRealtime() in 3_500_000..3_600_000)

        // The alarm fires: its broadcast reaches the receiver, which hands the reminder to the worker (LoungeApp's worker map).
        val fired = shadowOf(alarm.operation).savedIntent
        ReminderAlarmReceiver().onReceive(context, fired)
        val notifications = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // The worker runs on WorkManager's threads.
        repeat(100) { if (notifications.allNotifications.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) } }
        val shown = notifications.allNotifications
        assertEquals(listOf("Campaign starts"), shown.map { shadowOf(it).contentTitle.toString() })
    }
}
