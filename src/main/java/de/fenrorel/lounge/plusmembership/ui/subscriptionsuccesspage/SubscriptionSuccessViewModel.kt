/*
 * Holds the success screen state together with what its fragment calls: the tracker for analytics
 * and the customer profile refresh. On creation it starts a membership refresh through
 * launchChecks, and the fragment writes loading and message into mutableState directly.
 */
package de.fenrorel.lounge.plusmembership.ui.subscriptionsuccesspage

import common.ErrorMessageMapper
import de.fenrorel.lounge.customer.data.RefreshCustomerProfileUseCaseImpl
import de.fenrorel.lounge.plusmembership.data.PlusMembershipDataSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import plustracking.PlusTracker
import successpage.SubscriptionSuccessUiState
import app.ui.base.PreconditionedViewModel as BaseViewModel
import app.ui.base.UiPreconditions

class SubscriptionSuccessViewModel(
    val tracker: PlusTracker,
    val dataSource: PlusMembershipDataSource,
    val refreshCustomerProfile: RefreshCustomerProfileUseCaseImpl,
    val errorMapper: ErrorMessageMapper,
    uiPreconditions: UiPreconditions,
) : BaseViewModel(uiPreconditions) {

    /**
     * Observers read the read-only state, while mutableState stays public for the fragment's
     * updates.
     */
    val mutableState: MutableStateFlow<SubscriptionSuccessUiState> =
        MutableStateFlow(SubscriptionSuccessUiState(false, null, null, null))
    val state: StateFlow<SubscriptionSuccessUiState> = mutableState.asStateFlow()

    init {
        launchChecks { dataSource.refreshMembership() }
    }
}
