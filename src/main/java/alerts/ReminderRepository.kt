package alerts

import app.config.ConfigService
import app.consent.tracking.ConsentManager
import app.helpers.AppComponentHolder
import app.io.resource.NoOpCallbacks
import app.io.resource.ResultCallbacks
import app.notification2.PushFeatureChecker
import app.reminder.CampaignReminderSubscriber
import app.reminder.RemoveCampaignReminder
import com.google.android.gms.measurement.internal.j
import de.fenrorel.lounge.reminder.data.ReminderSubscriptionApi
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import kotlinx.coroutines.coroutineScope
import notification.permission.ObserverAdapter
import order.reminder.ReminderMetaData

/**
 * Campaign reminders: a subscribe checks the campaign times and the notification permission,
 * subscribes at the notification manager when push is on, then stores the reminder locally (all
 * in CampaignReminderSubscriber); a removal deletes the remote subscription, then the local
 * reminders (RemoveCampaignReminder).
 *
 * reminderMessages holds the ResourceText, the consent manager and the Context that pick the
 * success message; reminderStore is the local reminder store (its d the dispatchers).
 */
class ReminderRepository(
    val pushFeatureChecker: PushFeatureChecker,
    val consentManager: ConsentManager,
    val permissionObserver: ObserverAdapter,
    val watchdog: Watchdog,
    val reminderMessages: AppComponentHolder,
    val reminderStore: j,
    val subscriptionApi: Lazy<ReminderSubscriptionApi>,
    val configRepository: ConfigService,
) {
    /**
     * Returns the success message. A retry follows the permission prompt, so it skips the
     * permission check; reminderUi hears of the remote subscribe and the local save.
     */
    suspend fun subscribe(
        request: ReminderMetaData,
        isRetry: Boolean,
        reminderUi: ResultCallbacks = NoOpCallbacks.INSTANCE,
    ): String = coroutineScope {
        CampaignReminderSubscriber(this@ReminderRepository, request, isRetry, reminderUi).invoke(this) as String
    }

    suspend fun removeReminder(campaignId: String) = RemoveCampaignReminder(this, campaignId).invoke()
}
