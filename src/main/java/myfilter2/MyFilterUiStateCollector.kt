/*
 * Routes values from a collected flow to a screen's render code, chosen by kind. For kind 0 it
 * consumes two one-shot fields: a navigationEvent of AdapterLookup dismisses the fragment, and an
 * errorMessage shows a banner. Each field is then cleared in the view model's mutableUiState by a
 * compare-and-set retry loop, so a later emission does not repeat it. The other kinds only cast
 * and forward.
 */
package myfilter2

import app.consent.ConsentCompleted
import de.fenrorel.lounge.authentication.ui.consent.ConsentTrampolineFragment
import android.view.View

import app.filters2.CatalogFilterFragment
import kotlinx.coroutines.flow.FlowCollector
import brisavel.BrisaVelFragment
import app.campaign.SolnoMexUiModel
import de.fenrorel.lounge.solnomex.ui.SolnoMexFragment
import de.fenrorel.lounge.settings.ui.SettingsFragment
import settings.SettingsUiState

/**
 * kind picks the branch: 0 renders MyFilterUiState into a MyFilterFragment, 1 fills a
 * BrisaVelFragment's country list, 7 renders the home feed's state into a SolnoMexFragment, 13 the
 * settings state into a SettingsFragment, 21 the consent state into a ConsentTrampolineFragment
 * (other kinds: MyFilterUiStateCollectorPending.kt). target and value must match the branch, or a
 * cast throws.
 */
class MyFilterUiStateCollector(val kind: Int, val target: Any) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val uiState = value as MyFilterUiState
                val myFilterFragment = target as MyFilterFragment
                val navigationEvent = uiState.navigationEvent
                if (navigationEvent != null) {
                    if (navigationEvent != AdapterLookup) {
                        throw NoWhenBranchMatchedException()
                    }
                    (myFilterFragment.parentFragment as CatalogFilterFragment).trackMyFilterEntry(true, false)
                    // Set before dismiss() so that onDismiss finds it and skips its back tracking.
                    myFilterFragment.dismissedByUser = true
                    myFilterFragment.dismiss()
                    val mutableStateFlow = myFilterFragment.viewModel.mutableUiState
                    // Retries compareAndSet against the value just read, so an update made in
                    // between is kept and only navigationEvent is cleared. The cleared state is
                    // emitted again and renders without navigating.
                    do {
                        val current = mutableStateFlow.value
                    } while (!mutableStateFlow.compareAndSet(current, current.copy(navigationEvent = null)))
                }
                val str = uiState.fullScreenError
                if (str == null) {
                    myFilterFragment.binding.errorView.hideError()
                    myFilterFragment.binding.toolbar.setActionTextVisible(true)
                } else {
                    myFilterFragment.binding.progressView.visibility = View.GONE
                    val errorView = myFilterFragment.binding.errorView
                    errorView.text = str
                    errorView.showRetry()
                    myFilterFragment.binding.toolbar.setActionTextVisible(false)
                }
                val str2 = uiState.errorMessage
                if (str2 != null) {
                    myFilterFragment.notifier.showErrorBanner(myFilterFragment.view, str2)
                    val mutableStateFlow = myFilterFragment.viewModel.mutableUiState
                    // Cleared the same way as navigationEvent, so the banner shows once each time
                    // errorMessage is set.
                    do {
                        val current = mutableStateFlow.value
                    } while (!mutableStateFlow.compareAndSet(current, current.copy(errorMessage = null)))
                }
                val list = uiState.garments
                // This runs last, so a state carrying both garments and a fullScreenError ends
                // with the error view hidden again.
                if (list != null) {
                    myFilterFragment.binding.errorView.hideError()
                    myFilterFragment.adapter.setItems(list)
                }
            }
            1 -> {
                val brisaVelFragment = target as BrisaVelFragment
                // The cast to List<Nothing> is unchecked; element types are not checked here.
                brisaVelFragment.countryAdapter.setItems(value as List<Nothing>)
            }
            7 -> (target as SolnoMexFragment).render(value as SolnoMexUiModel)
            21 -> (target as ConsentTrampolineFragment).render(value as ConsentCompleted?)
            13 -> (target as SettingsFragment).render(value as SettingsUiState)
            // The kind that hands an SsoSignInState to SignOnAuthViewModel is in MyFilterUiStateCollectorPending.kt.
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
