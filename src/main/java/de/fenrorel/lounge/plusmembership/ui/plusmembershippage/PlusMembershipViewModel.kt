/*
 * Holds the Plus membership page state in one MutableStateFlow and handles subscription clicks.
 * The init block registers handleError with the base class and starts a membership refresh through
 * launchChecks. Loading of the page items is started by the fragment, which writes mutableState
 * directly, while observers read the read-only state view.
 */
package de.fenrorel.lounge.plusmembership.ui.plusmembershippage

import androidx.lifecycle.viewModelScope
import common.ErrorMessageMapper
import common.ExecutionContext
import de.fenrorel.lounge.plusmembership.data.PlusMembershipDataSource
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import membershippage.OpenSubscriptionEvent
import membershippage.PlusMembershipUiState
import plusstatus.PlusStatusProvider
import plustracking.PlusTracker
import app.ui.base.PreconditionedViewModel as BaseViewModel
import app.ui.base.UiPreconditions

class PlusMembershipViewModel(
    val dataSource: PlusMembershipDataSource,
    val plusStatusProvider: PlusStatusProvider,
    val tracker: PlusTracker,
    val executionContext: ExecutionContext,
    val watchdog: Watchdog,
    val appExecutionContext: ExecutionContext,
    val errorMapper: ErrorMessageMapper,
    uiPreconditions: UiPreconditions,
) : BaseViewModel(uiPreconditions) {

    /**
     * Public so the fragment can write it; each write goes through update, which applies the copy
     * atomically against the current value.
     */
    val mutableState: MutableStateFlow<PlusMembershipUiState> =
        MutableStateFlow(PlusMembershipUiState(false, null, null, null))
    val state: StateFlow<PlusMembershipUiState> = mutableState.asStateFlow()

    init {
        setErrorHandler(::handleError)
        launchChecks { dataSource.refreshMembership() }
    }

    /**
     * Clears loading and replaces error: a non-null throwable becomes the mapped message, and null
     * resets error to null.
     */
    fun handleError(throwable: Throwable?) {
        mutableState.update {
            it.copy(isLoading = false, error = if (throwable != null) errorMapper.map(throwable) else null)
        }
    }

    /**
     * Example: with external checkout on, planId "gold" sets event to
     * OpenSubscriptionEvent("gold") and calls nothing on the data source; otherwise loading turns
     * on and subscribe("gold") runs in viewModelScope.
     */
    fun onSubscribeClicked(planId: String) {
        // External checkout is handed to the UI as an event instead of subscribing in-app
        if (plusStatusProvider.checkoutConfig.isExternalCheckoutEnabled()) {
            val event = OpenSubscriptionEvent(planId)
            mutableState.update { it.copy(isLoading = false, event = event) }
            return
        }
        mutableState.update { it.copy(isLoading = true) }
        launchSafely(viewModelScope) { dataSource.subscribe(planId) }
    }
}
