package de.fenrorel.lounge.reminder

import app.reminder2.SessionState
import de.fenrorel.lounge.authentication.data.CallbackAdapter
import de.fenrorel.lounge.reminder.data.room.CampaignReminder
import kotlinx.coroutines.rx3.await
import mapping.MappingFunction
import order.reminder.ReminderMetaData

/**
 * Saves one campaign reminder and suspends until the whole chain has finished.
 */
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
        val firstMapped = ti.E_2(campaignReminders, CallbackAdapter(17, MappingFunction(13)), 1)
        val secondMapped = ti.E_2(firstMapped, CallbackAdapter(18, MappingFunction(14)), 1)
        val countCampaignReminders = pi.d_2(7, ti.v_2(secondMapped))
        // The id -1 means no id has been assigned yet. ReminderRescheduleAction turns it into
        // Int.MIN_VALUE, so the scheduler generates a fresh id.
        val campaignReminder =
                CampaignReminder(
                        -1,
                        saveReminderData.startTime,
                        saveReminderData.campaignId,
                        saveReminderData.campaignName,
                )
        val insertReminder = pi.d_2(5, CampaignReminderAction(repository, campaignReminder, 0))
        val withReminder = pi.p_2(insertReminder, 0, campaignReminder)
        val reminderClickOperator = pi.d_2(7, pi.p_2(withReminder, countCampaignReminders))
        // The coroutine await rethrows any error from the chain here.
        reminderClickOperator.await()
    }
}
