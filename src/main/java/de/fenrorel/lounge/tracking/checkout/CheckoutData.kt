/*
 * Holds checkout products as string-keyed maps read from JSON and converts them into
 * ProductTrackingModel entries for tracking.
 */
package de.fenrorel.lounge.tracking.checkout

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import app.tracking5.ProductTrackingModel

@JsonClass(generateAdapter = true)
@Keep
class CheckoutData(val products: List<Map<String, String>>? = null) {
    /**
     * A null product list yields an empty result. Keys are read as-is, so an absent key gives
     * null, and "dimension3" and "dimension4" feed brandCode and campaignId. A quantity that is
     * missing or not an integer, such as "2.5", falls back to 1, while "3" gives 3.
     */
    fun toProductTrackingList() = (products ?: emptyList())
        .filterNotNull()
        .map { product ->
            ProductTrackingModel(
                name = product["name"],
                sku = product["id"],
                price = product["price"],
                quantity = product["quantity"]?.toIntOrNull() ?: 1,
                category = product["category"],
                variant = product["variant"],
                brand = product["brand"],
                brandCode = product["dimension3"],
                campaignId = product["dimension4"]
            )
        }
}
