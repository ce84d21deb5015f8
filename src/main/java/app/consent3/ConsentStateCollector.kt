/*
 * Collects the view model's state flow into a UI state collector built with 21 and this fragment;
 * the cast throws ClassCastException for any other view model type.
 */
package app.consent3

import myfilter2.MyFilterUiStateCollector as UiStateCollector

import de.fenrorel.lounge.authentication.ui.consent.ConsentTrampolineFragment
import de.fenrorel.lounge.authentication.ui.consent.ConsentTrampolineViewModel

internal suspend fun ConsentTrampolineFragment.collectConsentState() {
    val vm = viewModel.value as ConsentTrampolineViewModel
    vm.state.collect(UiStateCollector(21, this))
}
