package alerts

import app.io.resource.ResultCallbacks
import app.reminder.CampaignReminderSubscriber
import app.reminder.Dependencies
import kotlinx.coroutines.coroutineScope
import order.reminder.ReminderMetaData

/**
 * Campaign reminders for the catalog: a subscribe checks the campaign times and the notification
 * permission, subscribes at the notification manager when push is on, then stores the reminder
 * locally (all in CampaignReminderSubscriber).
 */
class ReminderRepository(
    private val dependencies: Dependencies,
    private val reminderUi: ResultCallbacks
) {
    /**
     * Returns the success message. A retry follows the permission prompt, so it skips the
     * permission check.
     */
    suspend fun subscribe(request: ReminderMetaData, isRetry: Boolean): String = coroutineScope {
        CampaignReminderSubscriber(dependencies, request, isRetry, reminderUi).invoke(this) as String
    }
}
