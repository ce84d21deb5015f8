/*
 * Turns batches of EcommerceItem impressions into carousel impression events, one per list name.
 * Items are grouped by listName, and each group's list context picks the event element. Each event
 * carries the current screenName and position, so callers set those before impressions arrive.
 */
package app.tracking3

import app.consent2.EventDispatcher
import app.customer.sync.CarouselImpressionEvent
import app.customer.sync.EcommerceItem
import app.helpers.BaseImpressionTracker
import de.fenrorel.lounge.tracking.ga.EventContext
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames

class BannerImpressionTracker(
    private val trackingBus: EventDispatcher
) : BaseImpressionTracker() {

    var screenName: ScreenNames = ScreenNames.SOLNOMEX
    /**
     * Sent as promoId on every event this tracker dispatches; it stays null until a caller sets
     * it.
     */
    var position: Int? = null


    override fun onImpressions(impressions: Collection<@kotlin.jvm.JvmSuppressWildcards Any>) {
        val ecommerceItems = impressions as Collection<EcommerceItem>
        // groupBy keeps first-seen key order, so a batch with BANNER, UPCOMING, BANNER items
        // yields two events: BANNER with two items, then UPCOMING with one. Contexts outside the
        // three listed get a null element.
        ecommerceItems.groupBy { it.listName }.forEach { (key, items) ->
            val eventElement = when (key) {
                EventContext.PLUS_EXCLUSIVE -> EventElement.PLUS_EXCLUSIVE_BANNER
                EventContext.UPCOMING -> EventElement.UPCOMING
                EventContext.BANNER -> EventElement.BANNER
                else -> null
            }
            trackingBus.dispatch(CarouselImpressionEvent(screenName = screenName,
                element = eventElement,
                creativeName = key.toCreativeName(),
                promoId = position,
                ecommerce = items.toList()))
        }
    }
}
