/*
 * Request body for adding an item to the cart, which Moshi serializes through its generated
 * adapter.
 */
package de.fenrorel.lounge.cart.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AddToCartRequestParams(
    var simpleSku: String? = null,
    var configSku: String? = null,
    var campaignIdentifier: String? = null,
    var quantity: Int = 1,
    var ignoreExceptionCodes: IntArray? = null,
    @Json(name = "recoTrackingString") var recoTrackingParam: String? = null
) {
    /**
     * Declared outside the constructor, so the adapter writes it but cannot set it when reading.
     */
    var hiddenEventSecret: String? = null
}
