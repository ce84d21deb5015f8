/*
 * Collects the view model's account-deletion state into a FragmentFlowCollector. invoke suspends
 * until the flow ends or the coroutine is cancelled.
 */
package app.account

import de.fenrorel.lounge.ui.account.PersonalDetailsOverviewFragment
import kotlinx.coroutines.CoroutineScope

class ObservePersonalDetailsDeletion(
    private val view: PersonalDetailsOverviewFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = view.viewModel
        viewModel.accountDeletion.state.collect(FragmentFlowCollector(1, view))
    }
}
