/*
 * Loads the reminders stored for one campaign, maps each to a Completable built by
 * CatalogFilterView, and suspends until all of those Completables finish.
 */
package de.fenrorel.lounge.reminder

import app.reminder2.SessionState
import kotlinx.coroutines.rx3.await

internal class DeleteCampaignRemindersCoroutine(
    private val components: com.google.android.gms.measurement.internal.j,
    private val campaignId: String,
) {
    suspend operator fun invoke() {
        val repository = components.b as com.google.android.gms.measurement.internal.j
        val dao = repository.d as SessionState
        val campaignReminders = dao.getRemindersByCampaignId(campaignId)
        val reminderDeleteSingleTransformer = CatalogFilterView(repository, 1)
        val reminderClickOperator = campaignReminders.flatMapCompletable(reminderDeleteSingleTransformer)
        // Suspends without blocking the thread; an error from the lookup or from any per-reminder
        // Completable is rethrown here.
        reminderClickOperator.await()
    }
}
