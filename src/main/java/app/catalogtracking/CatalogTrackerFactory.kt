package app.catalogtracking

import app.di3.EvaluationFactory
import app.talvonex.CatalogTracker
import de.fenrorel.lounge.tracking.ga.ScreenNames

/**
 * Makes the catalog tracker for the screen an article was opened from (SizeSelectionFragment's
 * size-selection click): the graph's CatalogTracker, whose screenName is the search catalog's when
 * its searchCatalog flag is set and the catalog's otherwise.
 */
class CatalogTrackerFactory(private val evaluationFactory: EvaluationFactory) {
    fun create(screenName: ScreenNames): CatalogTracker =
        evaluationFactory.create(false, false, false, false, screenName == ScreenNames.SEARCH_CATALOG, null)
}
