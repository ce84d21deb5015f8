package app.categorytab

import app.flows.WrappedFlow
import app.updatehint.UpdateHintAction
import de.fenrorel.lounge.solnomex.ui.CategoryTabViewModel
import kotlinx.coroutines.flow.collectLatest

class CategoryTabHintCollector(
    private val viewModel: CategoryTabViewModel
) {
    suspend fun collect() {
        val handler = CategoryTabUpdateHintHandler(viewModel)
        // collectLatest cancels an unfinished handle call as soon as a newer hint arrives.
        WrappedFlow(viewModel.uiStateHolder.target, 5).collectLatest(UpdateHintAction(handler::handle))
    }
}
