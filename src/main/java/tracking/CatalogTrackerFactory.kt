package tracking

import app.consent2.EventDispatcher
import app.tracking3.ProductUiMapper
import catalogscreen.CatalogParams
import de.fenrorel.lounge.tracking.ga.ScreenNames

/**
 * Makes the catalog screen's tracker for one screen: its events go to [trackingService] and its
 * articles become tracking items through [itemMapper].
 */
class CatalogTrackerFactory(
    private val trackingService: EventDispatcher,
    private val itemMapper: ProductUiMapper,
) {
    fun create(screenName: ScreenNames, params: CatalogParams): CatalogScreenTracker =
        CatalogScreenTracker(screenName, params, trackingService, itemMapper)
}
