/*
 * Asks the presenter's A/B test controller for the LuxificationOfFilters value and returns it.
 */
package app.catalog2

import de.fenrorel.lounge.abtesting.LuxificationOfFilters

class FetchLuxificationFlag(private val presenter: CatalogPresenter) {
    suspend operator fun invoke(): Boolean {
        return presenter.abTestController.resolveValue(LuxificationOfFilters)
    }
}
