package de.fenrorel.lounge.reminder

import android.app.AlarmManager
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import app.di3.TestLoungeApp
import app.di3.appGraph
import kotlinx.coroutines.runBlocking
import order.reminder.ReminderMetaData
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A reminder stored on the device gets its alarm from the reschedule worker. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class ReminderRescheduleWorkerTest {

    @Test
    fun storedRemindersGetTheirAlarms() {
        val context = RuntimeEnvironment.getApplication()
        val startsAt = System.currentTimeMillis() + 7_200_000
        // Without the notification manager service (push config off), a reminder set after the permission prompt is
        // only stored on the device.
        runBlocking { appGraph().reminderUseCase().subscribe(ReminderMetaData("upcoming-1", "Sneakers", startsAt, startsAt + 86_400_000), true) }
        // The set reminder's alarm comes from the reschedule worker that it enqueues (WorkManager builds it through
        // LoungeApp's worker map).
        val alarms = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        repeat(100) { if (alarms.scheduledAlarms.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) } }
        val alarm = alarms.scheduledAlarms.single()
        assertTrue(alarm.triggerAtTime - SystemClock.elapsedRealtime() in 7_100_000..7_200_000)
    }
}
