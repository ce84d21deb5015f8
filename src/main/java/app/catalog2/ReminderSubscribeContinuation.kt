/*
 * Subscribes to a campaign reminder and turns the outcome into a UI signal: a success message, a
 * notification permission request, an open-campaign action or an error message. The repository
 * call and the reminder id sync run together inside runCatching, so a failure in either is handled
 * the same way. A permission failure on the first attempt stores a SwitchLambda holding the
 * request before asking for permission, and retries never take that path.
 */
package app.catalog2

import de.fenrorel.lounge.R
import de.fenrorel.lounge.catalog.ui.SearchCatalogViewModel
import de.fenrorel.lounge.util.ErrorLogger.logError
import de.fenrorel.lounge.reminder.domain.exception.AlreadySubscribedError
import de.fenrorel.lounge.reminder.domain.exception.CampaignAlreadyLiveException
import de.fenrorel.lounge.reminder.domain.exception.CampaignAlreadyOpenError
import de.fenrorel.lounge.reminder.domain.exception.CampaignExpiredError
import de.fenrorel.lounge.reminder.domain.exception.CampaignExpiredException
import de.fenrorel.lounge.reminder.domain.exception.NotificationPermissionRequiredException
import order.reminder.ReminderMetaData
import java.util.concurrent.CancellationException
import de.fenrorel.lounge.authentication.data.SwitchLambda
import app.catalog.uimodel.RequestNotificationPermission
import app.catalog.uimodel.ShowErrorMessage
import app.catalog.uimodel.ShowSuccessMessage
import kotlinx.coroutines.flow.update
import app.catalog2.OpenCampaignByIdAction as OpenCampaign
import de.fenrorel.lounge.notificationpermission.domain.NotificationPermissionAcceptance
import notification.permission.ObserverAdapter

suspend fun SearchCatalogViewModel.subscribeToReminder(
    request: ReminderMetaData,
    isRetry: Boolean
) {
    val campaignId = request.campaignId
    val result = runCatching {
        // syncReminderIds runs only after subscribe returns. The subscribe result, not the sync's,
        // becomes the success value.
        reminderRepository.subscribe(request, isRetry).also {
            sharedHelper.syncReminderIds()
        }
    }

    // runCatching also captures cancellation, so it is rethrown first to keep the coroutine
    // cancellable.
    result.exceptionOrNull()?.let { error ->
        if (error is CancellationException) throw error
        if (!isRetry && error is NotificationPermissionRequiredException) {
            // An explanation is requested whenever the permission observer reports anything other
            // than GRANTED.
            val requiresExplanation = !permissionChecker.isGranted()
            signInCallback = SwitchLambda(this, 15, request)
            updatePermissionRequest(RequestNotificationPermission(requiresExplanation))
        } else {
            logError(error)
            if (error is CampaignAlreadyLiveException || error is CampaignAlreadyOpenError) {
                uiStateFlow.update {
                    it.copy(isLoading = false, action = OpenCampaign(campaignId))
                }
            } else {
                // On a retry, a permission-required error ends up here and gets the generic
                // subscribe error message, as does any error type not listed.
                val messageId = when {
                    error is AlreadySubscribedError -> R.string.catalog_reminder_already_reminded
                    error is CampaignExpiredException || error is CampaignExpiredError -> R.string.catalog_reminder_campaign_closed
                    else -> R.string.catalog_reminder_subscribe_error
                }
                val message = abTestManager.getString(messageId)
                updatePermissionRequest(ShowErrorMessage(message))
            }
        }
    }

    if (result.isSuccess) {
        // getOrThrow cannot throw here because isSuccess was checked first. The value returned by
        // subscribe is shown directly as the message.
        val successMessage = result.getOrThrow()
        updatePermissionRequest(ShowSuccessMessage(successMessage))
    }
}

// The notification permission checker: the reminder repository's permission observer (the one its
// subscribe asks); granted when the stored and current answers say GRANTED.
private val SearchCatalogViewModel.permissionChecker: ObserverAdapter get() = reminderRepository.permissionObserver

private fun ObserverAdapter.isGranted() = getPermissionAcceptance() == NotificationPermissionAcceptance.GRANTED
