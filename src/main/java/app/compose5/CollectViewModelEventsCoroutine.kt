/*
 * Collects the fragment's view model uiState with a UiStateCollector bound to that fragment,
 * suspending while collection runs.
 */
package app.compose5

import app.uistate.UiStateCollector
import de.fenrorel.lounge.order.ui.overview.OrderOverviewVariantFragment

internal class CollectViewModelEventsCoroutine(private val fragment: OrderOverviewVariantFragment) {

    suspend operator fun invoke() {
        val viewModel = fragment.viewModel
        viewModel.uiState.collect(UiStateCollector(fragment))
    }
}
