/*
 * Adds a reminder for one campaign as a suspend function that takes a coroutine scope and returns
 * a localized status message. It rejects campaigns that have already started or ended. Unless told
 * to skip, it enforces push permission. When push is enabled it subscribes the campaign on the
 * server, then stores the reminder locally and enqueues a reschedule worker once storing succeeds.
 * Errors from storing are logged and then either passed to the UI callbacks or rethrown. The
 * returned text depends on the consent and notification permission at the moment it is read.
 */
package app.reminder

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import app.consent.tracking.TrackingConsentManager
import dispatchers.DispatcherProvider
import app.io.resource.ResultCallbacks
import order.reminder.ReminderMetaData
import app.resources2.ResourceText
import app.security.UiHelpers
import de.fenrorel.lounge.R
import de.fenrorel.lounge.notificationpermission.domain.NotificationPermissionAcceptance
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import de.fenrorel.lounge.reminder.ReminderRescheduleWorker
import de.fenrorel.lounge.reminder.SaveReminderCoroutine
import de.fenrorel.lounge.reminder.data.model.NotificationManagerTraceOp
import de.fenrorel.lounge.reminder.data.model.NotificationSubscribeRequest
import de.fenrorel.lounge.reminder.domain.exception.CampaignAlreadyLiveException
import de.fenrorel.lounge.reminder.domain.exception.CampaignExpiredException
import de.fenrorel.lounge.reminder.domain.exception.NotificationPermissionRequiredException
import de.fenrorel.lounge.tracking.tool.TrackingService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import alerts.ReminderRepository

/**
 * When skipPermissionCheck is true, none of the permission checks run; a disabled push feature
 * then only skips the server subscription, and the reminder is still stored.
 */
class CampaignReminderSubscriber(
    private val dependencies: ReminderRepository,
    private val campaign: ReminderMetaData,
    private val skipPermissionCheck: Boolean,
    private val reminderUi: ResultCallbacks
) : suspend (CoroutineScope) -> Any? {

    /**
     * Order matters: the timing and permission checks all throw before any network or storage
     * work, so a rejected campaign leaves nothing subscribed or stored.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        var failure: Throwable? = null

        val currentTime = System.currentTimeMillis()
        // Example: with start 1000 and end 2000, now 1500 counts as already live, now 2500 is
        // expired, and now 500 goes on to the permission checks.
        if (currentTime > campaign.startTime && currentTime < campaign.endTime) {
            throw CampaignAlreadyLiveException()
        }
        if (currentTime > campaign.endTime) {
            throw CampaignExpiredException()
        }

        val pushAllowed = dependencies.pushFeatureChecker.isPushEnabled
        if (!skipPermissionCheck) {
            // On Android 13 and later, with push enabled and tracking consent given, the recorded
            // acceptance must be GRANTED or DENIED_TWICE; any other value makes the caller ask for
            // permission first.
            if (pushAllowed &&
                dependencies.consentManager.isServiceConsented(TrackingService.Braze) &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ) {
                val acceptance =
                    dependencies.permissionObserver.getPermissionAcceptance()
                val allowed = acceptance == NotificationPermissionAcceptance.GRANTED ||
                    acceptance == NotificationPermissionAcceptance.DENIED_TWICE
                if (!allowed) {
                    throw NotificationPermissionRequiredException()
                }
            }
            // Because this throws, once checks are not skipped, push is always enabled past this
            // block.
            if (!pushAllowed) {
                throw NotificationPermissionRequiredException()
            }
        }

        // The server subscription runs outside the try below, so its errors propagate directly,
        // without logging and before anything is stored.
        if (pushAllowed) {
            reminderUi.onStart()
            subscribeToCampaignCoroutine()
        }

        // Only errors thrown here are captured; they are handled after the worker step, which is
        // skipped when one occurred.
        try {
            reminderUi.onDone()
            saveReminderCoroutine()
        } catch (throwable: Throwable) {
            failure = throwable
        }

        // The stored reminder gets its alarm: the reschedule worker schedules each stored reminder that has none.
        if (failure == null) {
            WorkManager.getInstance(dependencies.reminderMessages.tertiary as Context)
                .enqueue(OneTimeWorkRequest.from(ReminderRescheduleWorker::class.java))
        }

        failure?.let { error ->
            dependencies.watchdog.error(
                "Failed to add reminder for campaign ${campaign.campaignId}",
                error
            )
            // With push enabled, the error goes to the UI callbacks and a message is still
            // returned. The rethrow branch is reachable only when skipPermissionCheck is true,
            // because disabled push otherwise throws earlier.
            if (pushAllowed) {
                reminderUi.onError(error)
            } else {
                throw error
            }
        }

        val messages = dependencies.reminderMessages
        val pushConsent = (messages.secondary as TrackingConsentManager)
            .isServiceConsented(TrackingService.Braze)
        // Success text is chosen when consent is given and the platform is below Android 13 or
        // POST_NOTIFICATIONS is granted; otherwise the deferred text is chosen. This check is read
        // fresh here and does not depend on the acceptance value checked earlier.
        val messageId = if (pushConsent &&
            (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                ContextCompat.checkSelfPermission(
                    messages.tertiary as Context,
                    "android.permission.POST_NOTIFICATIONS"
                ) == PackageManager.PERMISSION_GRANTED)
        ) {
            R.string.lbl_set_reminder_success
        } else {
            R.string.lbl_set_reminder_deferred
        }
        return (messages.primary as ResourceText).getString(messageId)
    }

    /**
     * Runs the store step on the repository's default dispatcher and suspends until it finishes,
     * so its exceptions reach the caller's try block.
     */
    private suspend fun saveReminderCoroutine() {
        val repository = dependencies.reminderStore
        withContext(
            (repository.d as DispatcherProvider).default
        ) { SaveReminderCoroutine(repository, campaign)() }
    }

    /**
     * Sends a subscribe request carrying the campaign id to the subscriptions URL from the cached
     * config, then suspends until the call's callback fires.
     */
    private suspend fun subscribeToCampaignCoroutine() {
        val api = dependencies.subscriptionApi.value
        val apiUrls = dependencies.configRepository.getCachedConfig().apiUrls
        val request = NotificationSubscribeRequest(campaign.campaignId)
        UiHelpers.awaitCallback(
            api.subscribe(apiUrls.notificationSubscriptions, request, NotificationManagerTraceOp.SUBSCRIBE)
        )
    }
}
