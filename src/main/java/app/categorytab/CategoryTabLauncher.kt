package app.categorytab

import de.fenrorel.lounge.solnomex.ui.CategoryTabFragment

internal class CategoryTabLauncher(
    @Suppress("UNUSED_PARAMETER") private val fragment: CategoryTabFragment
) {

    /**
     * Completes at once without suspending, so each started cycle ends right after it begins.
     */
    suspend fun run() {
    }
}
