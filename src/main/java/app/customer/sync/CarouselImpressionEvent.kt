package app.customer.sync

import de.fenrorel.lounge.tracking.ga.CreativeName
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.EventNames
import de.fenrorel.lounge.tracking.ga.ScreenNames

/**
 * View-promotion event: the campaigns of a carousel or banner that came into view. Null values
 * are left out; the items key is always present.
 */
class CarouselImpressionEvent(
    screenName: ScreenNames,
    element: EventElement? = null,
    creativeName: CreativeName? = null,
    promotionId: String? = null,
    ecommerce: List<EcommerceItem>,
    queryId: String? = null,
) : BaseTrackingEvent(screenName, EventNames.ECOMMERCE_VIEW_PROMOTION) {

    /** The promotion id given as a position. */
    constructor(
        screenName: ScreenNames,
        element: EventElement?,
        creativeName: CreativeName?,
        promoId: Int?,
        ecommerce: List<EcommerceItem>,
        queryId: String? = null,
    ) : this(screenName, element, creativeName, promoId?.toString(), ecommerce, queryId)

    override val parameters: Map<String, Any?> = buildMap<String, Any?> {
        put("event", "GA4-EEC-view_promotion")
        element?.let { put("element", it.trackingValue) }
        creativeName?.let { put("creative_name", it.trackingValue) }
        promotionId?.let { put("promotion_id", it) }
        put("items", ecommerce.map { it.params })
        queryId?.let { put("query_id", it) }
    }
}
