/*
 * Removes a campaign reminder in two steps. When push is enabled, it first deletes the remote
 * subscription at the notification-subscriptions URL followed by the campaign id. It then deletes
 * the stored reminders on the I/O dispatcher. A remote failure propagates before local deletion
 * starts.
 */
package app.reminder

import de.fenrorel.lounge.reminder.DeleteCampaignRemindersCoroutine
import de.fenrorel.lounge.reminder.data.model.NotificationManagerTraceOp
import alerts.ReminderRepository
import dispatchers.DispatcherProvider
import java.util.concurrent.CancellationException
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

class RemoveCampaignReminder(
    private val deps: ReminderRepository,
    private val campaignId: String,
) {

    suspend operator fun invoke() {
        val isPushEnabled = deps.pushFeatureChecker.isPushEnabled
        if (isPushEnabled) {
            val subscriptionApi = deps.subscriptionApi.value
            val apiUrls = deps.configRepository.getCachedConfig().apiUrls
            subscriptionApi.deleteSubscription(
                "${apiUrls.notificationSubscriptions}/$campaignId",
                NotificationManagerTraceOp.UNSUBSCRIBE,
            ).await()
        }

        try {
            val reminderRepository = deps.reminderStore
            withContext(
                (reminderRepository.d as DispatcherProvider).io,
            ) { DeleteCampaignRemindersCoroutine(reminderRepository, campaignId)() }
        } catch (error: Throwable) {
            // Cancellation is rethrown so that the caller's coroutine still stops.
            if (error is CancellationException) throw error
            deps.watchdog.error("Failed to remove reminder for campaign $campaignId", error)
            // With push enabled, the remote unsubscribe has already succeeded, so a local failure
            // is only logged. Otherwise the failure is rethrown after logging.
            if (isPushEnabled) return
            throw error
        }
    }
}
