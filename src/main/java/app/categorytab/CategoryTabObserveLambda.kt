/*
 * Suspends while collecting the view model's UI state holder into a CategoryTabStateCollector
 * bound to this fragment, for as long as that collection runs.
 */
package app.categorytab

import de.fenrorel.lounge.solnomex.ui.AbstractCategoryTabFragment
import de.fenrorel.lounge.solnomex.ui.CategoryTabViewModel
import app.ui.collect.CategoryTabStateCollector as UiStateCollector

internal suspend fun AbstractCategoryTabFragment.categoryTabObserve() {
    val viewModel: CategoryTabViewModel = this.viewModel
    viewModel.uiStateHolder.collect(UiStateCollector(this))
}
