/*
 * Keeps stored campaign reminders in step with the reminder scheduler. Reads go straight to the
 * DAO. put schedules the reminder first and saves a copy carrying the scheduler's id. delete loads
 * the record by id, cancels its scheduled reminder and then removes it by identifier.
 */
package de.fenrorel.lounge.solnomex.domain

import de.fenrorel.lounge.data.room.LoungeDatabase
import de.fenrorel.lounge.data.room.reminder.CampaignReminder
import de.fenrorel.lounge.data.room.reminder.CampaignReminderDao
import de.fenrorel.lounge.solnomex.util.ReminderScheduler
import io.reactivex.Completable
import io.reactivex.Single

class CampaignReminderDataStore(
    loungeDatabase: LoungeDatabase,
    private val reminderScheduler: ReminderScheduler
) {
    private val campaignReminderDao: CampaignReminderDao = loungeDatabase.campaignReminderDao()

    fun getOnce(): Single<List<CampaignReminder>> = campaignReminderDao.getOnce()

    fun getOnce(id: String): Single<CampaignReminder> = campaignReminderDao.getOnce(id)

    fun put(value: CampaignReminder): Completable =
        Completable.fromCallable {
            // Scheduling comes before the insert so the saved copy holds the returned reminderId;
            // if schedule throws, nothing is stored, and nothing runs until the Completable is
            // subscribed.
            val id = reminderScheduler.schedule(value)
            val valueWithID = value.copy(reminderId = id)
            campaignReminderDao.put(valueWithID)
        }

    fun delete(id: String): Completable =
        getOnce(id).flatMapCompletable { campaignReminder ->
            Completable.fromCallable {
                reminderScheduler.cancel(campaignReminder.reminderId)
                campaignReminderDao.delete(campaignReminder.identifier)
            }
        }
}
