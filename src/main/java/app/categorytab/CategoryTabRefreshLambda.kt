/*
 * Collects a read-only view of the view model's state flow into a CategoryTabStateCollector for
 * this fragment. Collection pauses whenever the view lifecycle drops below STARTED and resumes
 * when it returns.
 */
package app.categorytab

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.ui.collect.CategoryTabStateCollector
import de.fenrorel.lounge.solnomex.ui.CategoryTabFragment
import kotlinx.coroutines.flow.asStateFlow

private suspend fun CategoryTabFragment.categoryTabRefresh() {
    viewModel.stateFlow
        .asStateFlow()
        .flowWithLifecycle(
            lifecycle = viewLifecycleOwner.lifecycle,
            minActiveState = Lifecycle.State.STARTED,
        )
        .collect(CategoryTabStateCollector(this))
}
