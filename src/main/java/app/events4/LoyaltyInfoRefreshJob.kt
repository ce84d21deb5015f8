/*
 * Refreshes the customer profile, then stores the current loyalty tier, possibly null, as the info
 * popup's shown tier. Any failure sets hasProfileRefreshError, except cancellation, which is
 * rethrown so the coroutine still cancels.
 */
package app.events4

import de.fenrorel.lounge.loyalty.ui.loyaltyinfo.LoyaltyInfoDialogViewModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update

class LoyaltyInfoRefreshJob(private val viewModel: LoyaltyInfoDialogViewModel) {
    suspend fun run(): Result<Unit> =
        runCatching {
            viewModel.refreshCustomerProfileUseCase.invoke()
            val tierResponse = viewModel.customerProfileStorage.getLoyaltyMembershipTier()
            viewModel.loyaltyStorage.setInfoPopupShownTier(tierResponse?.tier)
        }.onFailure { throwable ->
            if (throwable is CancellationException) throw throwable
            viewModel.state.update { it.copy(hasProfileRefreshError = true) }
        }
}
