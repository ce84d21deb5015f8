/*
 * Routes a ListenerBase event to the single receiver in the constructor view model's
 * eventReceivers that accepts it. That receiver then loads the tab into the view model passed to
 * invoke.
 */
package app.categorytab

import app.lounge.actions.ListenerBase
import de.fenrorel.lounge.solnomex.exception.CategoryTabEventReceiverException
import de.fenrorel.lounge.solnomex.ui.CategoryTabViewModel

class CategoryTabEventDispatcher(
    private val viewModel: CategoryTabViewModel
) {
    suspend fun invoke(event: ListenerBase, currentViewModel: CategoryTabViewModel) {
        val candidates = viewModel.eventReceivers.filter { it.canLoadTab(event) }
        // Exactly one match is required. With none, or with two such as A and B, it throws
        // CategoryTabEventReceiverException naming the event class, and the second case lists
        // "A,B".
        val receiver = when {
            candidates.isEmpty() -> throw CategoryTabEventReceiverException(
                "Could not find event receiver for event ${event::class.simpleName}"
            )
            candidates.size > 1 -> throw CategoryTabEventReceiverException(
                "${event::class.simpleName} is handled by more than one receiver: ${
                    candidates.joinToString(",") { candidate -> candidate::class.simpleName.toString() }
                }"
            )
            else -> candidates.single()
        }
        receiver.loadCategoryTab(currentViewModel, event)
    }
}
