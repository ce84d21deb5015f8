package app.reminder

import de.fenrorel.lounge.reminder.DeleteCampaignRemindersCoroutine
import de.fenrorel.lounge.reminder.data.model.NotificationManagerTraceOp
import java.util.concurrent.CancellationException
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

class RemoveCampaignReminder(
    private val deps: ReminderDeps,
    private val campaignId: String,
) {

    /**
     * Remote unsubscribe runs first and is awaited; if it fails, the exception propagates and
     * local reminders are left untouched.
     */
    suspend operator fun invoke() {
        val isPushEnabled = deps.pushFeatureChecker.isPushEnabled()
        if (isPushEnabled) {
            val subscriptionSource = deps.subscriptionSource
            val subscriptionApi = subscriptionSource.subscriptionApi.value
            val apiUrls = subscriptionSource.configRepository.config.apiUrls()
            subscriptionApi.deleteSubscription(
                "${apiUrls.notificationSubscriptions}/$campaignId",
                NotificationManagerTraceOp.UNSUBSCRIBE,
            ).await()
        }

        try {
            val reminderRepository = deps.reminderRepository
            // Local deletion runs on the repository's IO dispatcher, and this call suspends until
            // it finishes.
            withContext(
                reminderRepository.dispatchers.io,
                DeleteCampaignRemindersCoroutine(reminderRepository, campaignId, null),
            )
        } catch (error: Throwable) {
            // Rethrown so coroutine cancellation is never logged or swallowed as a failure.
            if (error is CancellationException) throw error
            deps.watchdog.error("Failed to remove reminder for campaign $campaignId", error)
            // When push is enabled, the remote subscription is already deleted, so a local failure
            // is only logged.
            if (isPushEnabled) return
            throw error
        }
    }
}
