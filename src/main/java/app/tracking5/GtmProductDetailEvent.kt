/*
 * Product detail event whose screen defaults to "app.screen.pdp", with list, currency, product and
 * Bundle extras.
 */
package app.tracking5

import android.os.Bundle

data class GtmProductDetailEvent(
    val screen: String = "app.screen.pdp",
    val list: String,
    val currencyCode: String,
    val product: ProductTrackingModel,
    val additionalData: Bundle
) : GtmProductEvent()
