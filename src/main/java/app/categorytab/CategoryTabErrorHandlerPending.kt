package app.categorytab

import app.cart.CartStatus
import app.feedback.CampaignPatchSubmitter
import app.flush.FlushScheduler
import app.flushsettings.FlushFlags
import com.lorrovia.sdk.ubform.Logger
import de.fenrorel.lounge.cart.notification.CartNotificationServiceLifecycle.State
import de.fenrorel.lounge.catalog.ui.SearchCatalogViewModel

// The handlers of this file that no file names (CategoryTabViewModel uses CategoryTabErrorHandler),
// moved text unchanged out of the build.

fun pairWithCartStatus(state: State, status: CartStatus): Pair<State, CartStatus> = Pair(state, status)

fun eitherTrue(first: Boolean, second: Boolean): Boolean = first || second

class SearchCatalogErrorHandler(
    private val viewModel: SearchCatalogViewModel
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        viewModel.handleError(error)
    }
}

class CampaignPatchErrorHandler(
    private val submitter: CampaignPatchSubmitter
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        Logger.logInfo(
            error.localizedMessage
                ?: ("Failure submitting a campaign patch for feedbackId " + submitter.feedbackId)
        )
    }
}

class FlushErrorHandler(
    private val scheduler: FlushScheduler
) : Function1<Throwable, Unit> {
    /**
     * Re-enables both flushes, then rethrows, so the error still reaches the caller.
     */
    override fun invoke(error: Throwable): Nothing {
        val flags = scheduler.flagStore.flags as FlushFlags
        flags.settings["should_skip_ga_flush"] = false
        flags.settings["should_skip_gtm_flush"] = false
        throw error
    }
}

/**
 * Adapts a plain lambda to the Function1 handler shape used by the handlers above.
 */
class ForwardingErrorHandler(
    private val onError: (Throwable) -> Unit
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        onError(error)
    }
}
