/*
 * Forwards each event from the host view model's events flow to host.handleEvent, along with the
 * fragment and scope given at construction.
 */
package app.compose3

import androidx.fragment.app.F_2
import kotlinx.coroutines.CoroutineScope

class CategoryTabCollector(
    private val host: CategoryTabState,
    private val campaign: CoroutineScope,
    private val fragment: F_2
) {
    suspend fun collect() {
        host.viewModel.events.collect { event -> host.handleEvent(event, fragment, campaign) }
    }
}
