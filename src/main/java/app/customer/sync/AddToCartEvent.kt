/*
 * Builds the parameter map for a GA4 add-to-cart ecommerce event and passes the screen name and
 * the add-to-cart event name to BaseTrackingEvent. The map is built once, at construction. The
 * element, currency, context, phrase_hash and theme_hash keys appear only when their value is
 * non-null. The value key is always present, even when it is null.
 */
package app.customer.sync

import de.fenrorel.lounge.tracking.ga.EventContext
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.EventNames
import de.fenrorel.lounge.tracking.ga.ScreenNames

class AddToCartEvent(
    val context: EventContext?,
    element: EventElement?,
    screenName: ScreenNames,
    value: Double?,
    currency: String?,
    private val phraseHash: String?,
    private val themeHash: String?,
    items: List<EcommerceItem>,
) : BaseTrackingEvent(screenName, EventNames.ECOMMERCE_ADD_TO_CART) {

    override val parameters: Map<String, Any?> = buildMap {
        put("event", "GA4-EEC-add_to_cart")
        if (element != null) {
            put("element", element.trackingValue)
        }

        if (currency != null) {
            put("currency", currency)
        }

        put("value", value)

        // Each EcommerceItem contributes its own params, so items becomes a list of per-item
        // values in the same order as the input list.
        put("items", items.map { ecommerceItem -> ecommerceItem.params })

        context?.let { put("context", it.trackingValue) }

        if (phraseHash != null) {
            put("phrase_hash", phraseHash)
        }
        if (themeHash != null) {
            put("theme_hash", themeHash)
        }
    }
}
