package de.fenrorel.lounge.reminder

import app.reminder2.SessionState
import de.fenrorel.lounge.reminder.data.room.CampaignReminder
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function
import javax.inject.Provider

/**
 * The campaign reminders' deletion (DeleteCampaignRemindersCoroutine builds kind 1): the read
 * reminders' rows are deleted from the reminders store that the repository holds in d, and their alarms cancelled
 * (the repository's a: the alarm scheduler's provider).
 */
internal class CatalogFilterView(
    private val repository: com.google.android.gms.measurement.internal.j,
    private val kind: Int,
) : Function<List<CampaignReminder>, Completable> {
    override fun apply(reminders: List<CampaignReminder>): Completable =
        Completable.fromAction {
            (repository.d as SessionState).deleteReminders(reminders)
            val scheduler = (repository.a as Provider<*>).get() as ReminderAlarmScheduler
            reminders.forEach { scheduler.cancelAlarm(it.reminderId) }
        }
}
