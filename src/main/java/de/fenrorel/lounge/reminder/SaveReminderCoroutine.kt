/*
 * Stores a campaign reminder built from the given metadata, but only after the campaign's existing
 * reminders pass through two CallbackAdapter mappings without error. The observed reminder stream
 * is reduced to a completion signal, and subscribing to the insert waits for that signal. The
 * coroutine suspends until the insert finishes, and any failure along the way is rethrown to the
 * caller.
 */
package de.fenrorel.lounge.reminder

import app.reminder2.SessionState
import de.fenrorel.lounge.authentication.data.CallbackAdapter
import de.fenrorel.lounge.reminder.data.room.CampaignReminder
import app.functions.DispatchFunction
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.rx3.await
import order.reminder.ReminderMetaData

internal class SaveReminderCoroutine(
    private val components: com.google.android.gms.measurement.internal.j,
    private val reminderData: ReminderMetaData,
) {
    suspend operator fun invoke() {
        val saveReminderData = reminderData
        val repository = components.b as com.google.android.gms.measurement.internal.j
        val campaignId = saveReminderData.campaignId
        val dao = repository.d as SessionState
        val campaignReminders = dao.observeRemindersByCampaignId(campaignId)
        // The adapters answer Any?; RxJava's map takes no null, so a null result fails the chain here.
        val firstMapped = campaignReminders.map { CallbackAdapter(17, DispatchFunction(13)).apply(it)!! }
        val secondMapped = firstMapped.map { CallbackAdapter(18, DispatchFunction(14)).apply(it)!! }
        // Every mapped value is dropped, so only completion or an error moves on. If the observed
        // stream never completes, the insert below never starts.
        val countCampaignReminders = secondMapped.ignoreElements()
        val campaignReminder =
                CampaignReminder(
                        -1,
                        saveReminderData.startTime,
                        saveReminderData.campaignId,
                        saveReminderData.campaignName,
                )
        // fromAction defers the action with kind 0 until subscription, so nothing runs when this
        // line executes.
        val insertReminder = Completable.fromAction(CampaignReminderAction(repository, campaignReminder, 0))
        val withReminder = insertReminder.toSingleDefault(campaignReminder)
        // The check runs first: a stored reminder fails the chain before the insert.
        val reminderClickOperator = withReminder.delaySubscription(countCampaignReminders).ignoreElement()
        // Rethrows an error from either the mapping check or the insert action into the calling
        // coroutine.
        reminderClickOperator.await()
    }
}
