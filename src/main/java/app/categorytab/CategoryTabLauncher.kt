package app.categorytab

import de.fenrorel.lounge.solnomex.ui.CategoryTabFragment
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal class CategoryTabLauncher(
    private val fragment: CategoryTabFragment
) {

    /**
     * Starts the observer as a child of this cycle, so stopping the cycle cancels it too.
     */
    suspend fun run() = coroutineScope {
        launch { fragment.categoryTabObserve() }
    }
}
