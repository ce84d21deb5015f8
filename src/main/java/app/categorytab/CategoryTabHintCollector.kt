package app.categorytab

import de.fenrorel.lounge.solnomex.ui.CategoryTabViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

class CategoryTabHintCollector(
    private val viewModel: CategoryTabViewModel
) {
    suspend fun collect() {
        val handler = CategoryTabUpdateHintHandler(viewModel)
        // The view model's pending hint is a one-slot mailbox (selectTab only fills an empty slot);
        // taking a hint empties it again. collectLatest cancels an unfinished handle call as soon
        // as a newer hint arrives.
        val hints = viewModel.pendingEvents.target as MutableStateFlow<Any?>
        hints.filterNotNull().collectLatest { hint ->
            hints.value = null
            handler.handle(hint as CategoryTabUpdateHint)
        }
    }
}
