/*
 * Runs one load through a call that gets the repository, the activity and the tab state's parts,
 * and reports completion to the view model only when that call returns true.
 */
package app.compose3

import app.categorytab.CategoryTabRepository
import app.categorytab.LoadCompletedEvent

suspend fun CategoryTabLoader(
    repository: CategoryTabRepository,
    fragmentActivity: androidx.fragment.app.F_2,
    categoryTabState: CategoryTabState
) {
    val viewModel = categoryTabState.viewModel
    val listState = categoryTabState.listState
    val items = categoryTabState.items
    val loaded = com.bumptech.glide.c_2.o(
        repository,
        fragmentActivity,
        viewModel,
        listState,
        categoryTabState.config,
        items
    )
    // A false result returns without sending any event.
    if (loaded) {
        categoryTabState.viewModel.onEvent(LoadCompletedEvent)
    }
}
