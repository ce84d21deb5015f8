/*
 * Asks the presenter's A/B test controller for the QuickFiltersOverview value and returns it.
 */
package app.catalog2

import de.fenrorel.lounge.abtesting.QuickFiltersOverview

class FetchQuickFiltersFlag(private val presenter: CatalogPresenter) {
    suspend operator fun invoke(): Boolean {
        return presenter.abTestController.resolveValue(QuickFiltersOverview)
    }
}
