/*
 * Handles notification-permission events for a category tab and turns reminder toggles into
 * reminder subscribe or unsubscribe calls, each wrapped in a traced span. After a successful
 * change it refreshes the reminder id channel. When subscribing fails because notifications are
 * not allowed, requestPermission asks the tab fragment to run its permission flow. It then
 * suspends on a CompletableDeferred, which loadCategoryTab completes when the result event comes
 * back through the model. The deferred is shared state: requestPermission must create it before
 * result events can complete it, and a result that arrives with no request started opens the
 * settings dialog.
 */
package de.fenrorel.lounge.solnomex.ui.listener

import app.lounge.actions.CategoryTabController
import app.lounge.actions.CompositeTracker
import app.lounge.actions.ListenerBase
import app.campaign.CampaignBlockUiModel
import app.reminder2.SessionState
import com.google.android.gms.measurement.internal.j
import dispatchers.DispatcherProvider
import de.fenrorel.lounge.R
import de.fenrorel.lounge.catalog.ui.CatalogNavigatorImpl
import de.fenrorel.lounge.solnomex.ui.CategoryTabViewModel
import de.fenrorel.lounge.reminder.data.ReminderIdsChannelImpl
import de.fenrorel.lounge.reminder.domain.exception.AlreadySubscribedError
import de.fenrorel.lounge.reminder.domain.exception.CampaignAlreadyLiveException
import de.fenrorel.lounge.reminder.domain.exception.CampaignAlreadyOpenError
import de.fenrorel.lounge.reminder.domain.exception.CampaignExpiredError
import de.fenrorel.lounge.reminder.domain.exception.CampaignExpiredException
import de.fenrorel.lounge.reminder.domain.exception.NotificationPermissionRequiredException
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import app.ui.NotifyMeClick
import kotlinx.coroutines.CompletableDeferred
import order.reminder.ReminderMetaData
import app.notification.NotificationPermissionEvent
import notification.NotificationPermissionGranted
import app.notification.NotificationPermissionResultReceived
import app.notification.UpcomingCampaignReminderToggled
import app.notification2.PushFeatureChecker
import alerts.ReminderRepository
import app.resources2.ResourceText
import app.ui.support.LoungeUiUtils
import androidx.fragment.app.Fragment
import app.support2.AppHelpers
import de.fenrorel.lounge.solnomex.ui.AbstractCategoryTabFragment
import app.lounge.actions.MultiActionFunction
import app.notifyme.tracing.NotifyMeSubscribeTrace
import app.notifyme.tracing.NotifyMeUnsubscribeTrace
import app.notifyme.tracing.SpanTracer
import app.tracking.TrackingEvents
import kotlin.io.use
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/**
 * Category-tab controller whose listener methods run only for NotificationPermissionEvent, the
 * same check that canLoadTab makes.
 */
class UpcomingCampaignsEventReceiver(
    val tracker: CompositeTracker,
    val trackingEvents: TrackingEvents,
    val resourceProvider: ResourceText,
    val catalogNavigator: CatalogNavigatorImpl,
    val reminderDependencies: ReminderRepository,
    val multiTypeHolder: ReminderRepository,
    val pushFeatureChecker: PushFeatureChecker,
    val componentHolder: j,
    val reminderIdsChannel: ReminderIdsChannelImpl,
    val tracer: SpanTracer,
    val watchdog: Watchdog
) : CategoryTabController {

    /**
     * Created by requestPermission and completed by loadCategoryTab. Once completed it stays
     * assigned, so the next requestPermission sees it inactive and makes a fresh one.
     */
    lateinit var permissionRequestsCompletion: CompletableDeferred<Boolean>

    override suspend fun loadCategoryTab(model: CategoryTabViewModel, event: ListenerBase) {
        // Any other event type is ignored here, which matches canLoadTab.
        if (event !is NotificationPermissionEvent) {
            return
        }
        when (event) {
            is UpcomingCampaignReminderToggled -> updateReminder(model, event.campaign, event.isEnabled) {
                trackingEvents.onCategoryTabInteraction(event.campaign, event.isEnabled)
            }
            is NotificationPermissionResultReceived -> {
                // The settings dialog is shown when no request was ever started or when permission
                // came back granted but push is still off; a pending request is then answered false.
                if (!::permissionRequestsCompletion.isInitialized ||
                    (event.isGranted && !pushFeatureChecker.isPushEnabled)
                ) {
                    // Completing with false wakes a subscribe suspended in requestPermission, so
                    // it returns without retrying. Calling complete on an already completed
                    // deferred has no effect.
                    if (::permissionRequestsCompletion.isInitialized) permissionRequestsCompletion.complete(false)
                    LoungeUiUtils.bindTabCallback(model) { AppHelpers.showErrorDialog((it as Fragment).childFragmentManager, resourceProvider) }
                    return
                }
                // True makes the waiting subscribe retry with recurring set to true, and false
                // makes it give up silently.
                permissionRequestsCompletion.complete(event.isGranted)
            }
            is NotificationPermissionGranted -> if (::permissionRequestsCompletion.isInitialized) {
                // A grant reported directly also releases any waiting subscribe with true. When no
                // request was ever made it is dropped.
                permissionRequestsCompletion.complete(true)
            }
        }
    }

    suspend fun scheduleReminder(
        model: CategoryTabViewModel,
        meta: ReminderMetaData,
        block: () -> Unit
    ) {
        // The click is tracked before subscribing, so it is recorded even when subscribing fails.
        tracker.track(NotifyMeClick(meta.campaignId, meta.startTime))
        // The first attempt always passes false, and only the retry after a permission grant
        // passes true.
        subscribe(model, meta, false)
        block()
    }

    override fun canLoadTab(event: ListenerBase): Boolean = event is NotificationPermissionEvent

    suspend fun subscribe(
        model: CategoryTabViewModel,
        meta: ReminderMetaData,
        recurring: Boolean
    ) {
        // use closes the trace even if the block throws, including the rethrown cancellation
        // below.
        tracer.traceSpan("notifyme_subscribe") { span ->
            NotifyMeSubscribeTrace(tracer, span)
        }.use { trace ->

            runCatching {
                // The repository's return value is the message shown on success.
                val message = reminderDependencies.subscribe(meta, recurring, trace)
                trace.span.putBoolean("notifyme.subscribe.success", true)
                // If this refresh throws, the whole attempt goes to onFailure even though the
                // subscribe tag was already set.
                reminderIdsChannel.updateIds(componentHolder.runOnBackground())
                trace.span.putBoolean("notifyme.refresh.success", true)
                message
            }.fold(
                onFailure = onFailure@{ throwable: Throwable ->
                    if (throwable is CancellationException) {
                        trace.span.putBoolean("trace.cancelled", true)
                        throw throwable
                    }

                    // This is the only error that leads to a permission request. All other errors
                    // skip straight to handleSubscribeError.
                    if (throwable is NotificationPermissionRequiredException) {
                        trace.span.putBoolean("notifyme.permission.required", true)
                        val isPermissionStatusGranted =
                            requestPermission {
                                // The tab's permission flow answers with a result event, which
                                // completes the request below.
                                LoungeUiUtils.bindTabCallback(model) { fragment ->
                                    (fragment as AbstractCategoryTabFragment).notificationPermissionFlow
                                        .ensureAlertsPermission { model.onEvent(NotificationPermissionResultReceived(it)) }
                                }
                            }
                        trace.span.putBoolean("notifyme.permission.requested", true)
                        // Records whether the failed attempt was already the retry.
                        trace.span.putBoolean("notifyme.permission.requested_recurring", recurring)
                        return@onFailure when {
                            // The retry opens its own span. If it fails with the permission error
                            // again, the same request and wait happen once more.
                            isPermissionStatusGranted -> subscribe(
                                model,
                                meta,
                                true
                            )
                            else -> Unit
                        }
                    }

                    handleSubscribeError(model, meta.campaignId, throwable, trace)
                },
                onSuccess = { message ->
                    model.showMessage(message)
                }
            )
        }
    }

    // Waits for a pending permission request, otherwise starts a new one and waits for its result.
    suspend fun requestPermission(block: () -> Unit): Boolean {
        // A second caller joins the pending request instead of starting another permission flow.
        if (::permissionRequestsCompletion.isInitialized && permissionRequestsCompletion.isActive) {
            return permissionRequestsCompletion.await()
        }
        // Assigned before block runs, so a result event fired from within block finds the deferred
        // initialized and active.
        permissionRequestsCompletion = CompletableDeferred()
        block()
        return permissionRequestsCompletion.await()
    }

    fun handleSubscribeError(
        model: CategoryTabViewModel,
        campaignId: String,
        throwable: Throwable,
        trace: NotifyMeSubscribeTrace
    ) {
        when (throwable) {
            is CampaignAlreadyOpenError, is CampaignAlreadyLiveException -> {
                // Campaigns that are already open or live get a tab callback instead of an error
                // message.
                LoungeUiUtils.bindTabCallback(model, MultiActionFunction(this, 1, campaignId))
            }
            else -> {
                val messageResId = when (throwable) {
                    is AlreadySubscribedError -> {
                        // Only this case is logged to the watchdog and flagged as an error on the
                        // span. Expired campaigns just pick their message.
                        watchdog.error("Error adding reminder", throwable)
                        trace.span.putBoolean("error", true)
                        trace.span.putBoolean("notifyme.subscribe.already_subscribed", true)
                        R.string.common_flashmessage_reminder_already_exists
                    }
                    is CampaignExpiredException, is CampaignExpiredError -> {
                        R.string.common_flashmessage_campaign_already_expired
                    }
                    else -> {
                        // Unclassified failures attach their details to the span and show the
                        // generic add-error message.
                        trace.tracer.tagger.addErrorAttributes(trace.span, throwable)
                        R.string.common_flashmessage_reminder_add_error
                    }
                }

                model.setErrorMessage(resourceProvider.getString(messageResId))
            }
        }
    }

    suspend fun unsubscribe(model: CategoryTabViewModel, campaignId: String) {
        tracer.traceSpan("notifyme_unsubscribe") { span ->
            NotifyMeUnsubscribeTrace(tracer, span)
        }.use { trace ->

            runCatching {
                // Removal goes through multiTypeHolder, while subscribing uses
                // reminderDependencies.
                multiTypeHolder.removeReminder(campaignId)
                trace.span.putBoolean("notifyme.unsubscribe.success", true)
                reminderIdsChannel.updateIds(componentHolder.runOnBackground())
                trace.span.putBoolean("notifyme.refresh.success", true)
            }.onFailure {
                if (it is CancellationException) {
                    trace.span.putBoolean("trace.cancelled", true)
                    throw it
                }
                // Failures other than cancellation are logged and tagged but not rethrown.
                watchdog.error("Error removing reminder", it)
                trace.tracer.tagger.addErrorAttributes(trace.span, it)
            }
            model.showMessage(resourceProvider.getString(R.string.common_flashmessage_reminder_removed))
        }
    }

    suspend fun updateReminder(
        model: CategoryTabViewModel,
        campaign: CampaignBlockUiModel,
        recurring: Boolean,
        block: () -> Unit
    ) {
        return when (recurring) {
            true -> {
                // Metadata is built only when both times are present, and a null title becomes an
                // empty name. Example: a start of 1000 with a null end gives null, so the watchdog
                // logs an error and nothing is scheduled.
                val meta = when {
                    campaign.campaignStartTimeInMillis != null &&
                        campaign.campaignEndTimeInMillis != null -> ReminderMetaData(
                        startTime = campaign.campaignStartTimeInMillis,
                        endTime = campaign.campaignEndTimeInMillis,
                        campaignId = campaign.campaignId,
                        campaignName = campaign.title ?: "",
                    )
                    else -> null
                }
                when (meta) {
                    null -> watchdog.error("Error adding reminder: Campaign has no start or end time")
                    else -> scheduleReminder(model, meta, block)
                }
            }
            // Unsubscribing runs the tracking block afterwards, whether or not the removal
            // succeeded.
            false -> {
                unsubscribe(model, campaign.campaignId)
                block()
            }
        }
    }
}

/**
 * The stored reminders' campaign ids, read on the background dispatcher: the reminder tracker holds
 * the reminders store in b (its DAO in d) and the dispatchers in d.
 */
internal suspend fun j.runOnBackground(): Set<String> = withContext((d as DispatcherProvider).background) {
    ((b as j).d as SessionState).getReminderIds().toSet()
}
