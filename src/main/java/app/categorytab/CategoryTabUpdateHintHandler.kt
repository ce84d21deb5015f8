/*
 * Turns an update hint into a loadTab call, passing its tag and its force-refresh flag.
 */
package app.categorytab

import de.fenrorel.lounge.solnomex.ui.CategoryTabViewModel

class CategoryTabUpdateHintHandler(
    private val viewModel: CategoryTabViewModel
) {
    suspend fun handle(hint: CategoryTabUpdateHint) {
        viewModel.loadTab(hint.tag, hint.forceRefresh)
    }
}
