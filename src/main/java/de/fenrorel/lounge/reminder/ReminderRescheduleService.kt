/*
 * Schedules every subscribed reminder that ReminderWorker does not yet report as scheduled and
 * marks those campaign ids in ReminderStore, and on its first run deletes leftover Evernote job
 * files. The dependencies are injected in onCreate, so they must be ready before c runs. enqueue
 * starts the work at most once per process through an AtomicBoolean flag, which nothing in this
 * class resets. The intent handed to c is never read.
 */
package de.fenrorel.lounge.reminder

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent

import de.fenrorel.lounge.di.CoreComponentProvider
import de.fenrorel.lounge.tracing.Watchdog

import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject

import kg.a0
import kg.p0_2

import preferences.PreferenceStorage

class ReminderRescheduleService : b0.f_2() {

  @Inject lateinit var store: ReminderStore
  @Inject lateinit var reminderWorker: ReminderWorker
  @Inject lateinit var watchdog: Watchdog
  @Inject lateinit var preferences: PreferenceStorage
  @Inject lateinit var cleanEvernoteFiles: EvernoteFilesCleaner

  @SuppressLint("CheckResult")
  override fun c(intent: Intent) {
    val reminders = store.reminders.getAll()
    val reminderList = jg.c_2(reminders) { it }
    val subscribedReminders = kg.n_2(reminderList) { it.isSubscribed }
    // A reminder goes on only if it is subscribed and reminderWorker does not yet report it as
    // scheduled.
    val pendingReminders = kg.n_2(subscribedReminders) { !reminderWorker.isScheduled(it) }
    val campaignIds = a0(pendingReminders) { it.campaignId }
    // The lambda asks reminderWorker to schedule the reminder for each campaign id that passes the
    // filters.
    val scheduledIds = campaignIds.g({ reminderWorker.scheduleReminder(this, it) }, dg.a_2.d, dg.a_2.c_4, dg.a_2.c_4)
    dg.b_2.a(16, "capacityHint")
    // The capacity hint of 16 is checked above and then passed here.
    val scheduledList = p0_2(scheduledIds, 16)
    // markScheduled receives the collected campaign ids; the lambda given to n returns false.
    val result = lg.h_2(scheduledList) { ids -> store.reminders.markScheduled(ids) }
      .n { false }
      .r(tg.a_2.c)
    val observer = fg.d_2<Any?>()
    result.b(observer)
    observer.a()

    // The pref_cleaned_database flag makes this cleanup run once. The flag is set to true even
    // when either deletion fails.
    if (!cleanEvernoteFiles.preferences.getBoolean("pref_cleaned_database", false)) {
      // Failures while deleting the old job files are ignored.
      val databaseContext = cleanEvernoteFiles.context
      try {
        databaseContext.deleteDatabase("evernote_jobs.db")
      } catch (e: Exception) {
      }
      val filesContext = cleanEvernoteFiles.context
      try {
        // The path is built next to filesDir: a filesDir of /data/data/app/files gives
        // /data/data/app/shared_prefs/evernote_jobs.xml.
        File(filesContext.filesDir.parent + "/shared_prefs/evernote_jobs.xml").delete()
      } catch (e: Exception) {
      }
      cleanEvernoteFiles.preferences.putBoolean("pref_cleaned_database", true)
    }
  }

  /**
   * Injection comes right after super.onCreate. The application must implement
   * CoreComponentProvider, otherwise the cast throws a ClassCastException.
   */
  override fun onCreate() {
    super.onCreate()
    (application as CoreComponentProvider).component()
        .inject(this)
  }

  companion object {
    val isScheduled = AtomicBoolean(false)

    @JvmStatic
    fun enqueue(context: Context) {
      // The first call flips the flag from false to true and goes on; every later call returns at
      // once, even from other threads.
      if (!isScheduled.compareAndSet(false, true)) return
      val intent = Intent()
      val component = ComponentName(context, ReminderRescheduleService::class.java)

      // Both the enqueuer lookup and the enqueue happen while holding b0.f_2.f, and the same
      // 5191631 is given to b0.f_2.b and to b.
      synchronized(b0.f_2.f) {
        val workEnqueuer = b0.f_2.b(context, component, true, 5191631)
        workEnqueuer.b(5191631)
        workEnqueuer.a(intent)
      }
    }
  }

}
