package de.fenrorel.lounge.reminder

import android.app.AlarmManager
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.di3.TestLoungeApp
import app.di3.appGraph
import kotlinx.coroutines.runBlocking
import order.reminder.ReminderMetaData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 7: the stored reminders get their alarms (again) when the reschedule worker runs. */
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
        val alarms = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        assertEquals(0, alarms.scheduledAlarms.size)

        // WorkManager builds the worker through LoungeApp's worker map.
        val work = OneTimeWorkRequest.Builder(ReminderRescheduleWorker::class.java).build()
        WorkManager.getInstance(context).enqueue(work)
        repeat(100) {
            if (WorkManager.getInstance(context).getWorkInfoById(work.id).get()?.state?.isFinished != true) {
                shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100)
            }
        }
        assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(context).getWorkInfoById(work.id).get()!!.state)
        val alarm = alarms.scheduledAlarms.single()
        assertTrue(alarm.triggerAtTime - SystemClock.elapsedRealtime() in 7_100_000..7_200_000)
    }
}
