/*
 * Product event for one unavailable cart item, with list, currency and extras.
 */
package app.tracking5

import android.os.Bundle

data class GtmCartItemUnavailableEvent(
    val screen: String?,
    val list: String,
    val currencyCode: String,
    val product: ProductTrackingModel,
    val additionalData: Bundle
) : GtmProductEvent()
