package app.categorytab

import de.fenrorel.lounge.solnomex.ui.AbstractCategoryTabFragment
import de.fenrorel.lounge.solnomex.ui.CategoryTabViewModel
import app.uistate.UiStateCollector

internal suspend fun AbstractCategoryTabFragment.categoryTabObserve() {
    val viewModel: CategoryTabViewModel = this.getViewModel()
    // Unlike the refresh path, this collection is not paused when the view stops.
    viewModel.uiStateObservable.state.collect(UiStateCollector(this))
}
