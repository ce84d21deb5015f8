/*
 * Looks up a campaign for a deeplink on the repository's IO dispatcher and subscribes to its
 * reminder through the use case. The outcome becomes a success or error result with a localized
 * message, and a missing campaign goes straight to the generic error message.
 */
package reminder

import app.campaign.ErrorState as ErrorResult
import app.campaign.SuccessState as SuccessResult
import de.fenrorel.lounge.reminder.domain.exception.AlreadySubscribedError
import de.fenrorel.lounge.reminder.domain.exception.CampaignAlreadyLiveException
import de.fenrorel.lounge.reminder.domain.exception.CampaignAlreadyOpenError
import de.fenrorel.lounge.reminder.domain.exception.CampaignExpiredError
import de.fenrorel.lounge.reminder.domain.exception.CampaignExpiredException
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.withContext
import startup.ActivityContext

suspend fun ActivityContext.subscribeToReminderFromDeeplink(deeplink: String): Any {
    val campaign = withContext(repository.dispatchers.io) {
        repository.fetchCampaign(deeplink)
    } ?: return ErrorResult(resources.getString(2131952345))

    // Any failure from subscribe is caught here, so the caller gets an ErrorResult instead of an
    // exception.
    return runCatching {
        SuccessResult(reminderUseCase.subscribe(campaign, true))
    }.getOrElse { error ->
        if (error is CancellationException) {
            // Cancellation has to propagate, or a cancelled coroutine would be reported as an
            // ordinary error result.
            throw error
        }
        watchdog.error("Error while subscribing to reminder from deeplink", error)
        // String resource id of the message shown for the failure
        val errorMessage = when (error) {
            is CampaignAlreadyOpenError -> 2131952346
            is CampaignAlreadyLiveException -> 2131952346
            is AlreadySubscribedError -> 2131952333
            is CampaignExpiredException, is CampaignExpiredError -> 2131952344
            else -> 2131952345
        }
        ErrorResult(resources.getString(errorMessage))
    }
}
