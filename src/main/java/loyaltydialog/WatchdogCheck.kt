package loyaltydialog

import app.events4.LoyaltyInfoRefreshJob
import de.fenrorel.lounge.loyalty.ui.loyaltyinfo.LoyaltyInfoDialogViewModel
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The loyalty dialog's opening step (LoyaltyInfoDialogViewModel's init block): the profile is
 * refreshed and its tier stored; a failure shows the error view and is reported to the watchdog.
 */
class WatchdogCheck(
    private val watchdog: Watchdog,
    private val viewModel: LoyaltyInfoDialogViewModel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LoyaltyInfoRefreshJob(viewModel).run().onFailure { watchdog.error("Loyalty info: profile refresh failed", it) }
    }
}
