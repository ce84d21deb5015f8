/*
 * One cart line that a Moshi-generated adapter reads from JSON. It joins the product's SKUs,
 * price, naming, delivery and campaign data.
 */
package de.fenrorel.lounge.cart.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.fenrorel.lounge.entity.data.ItemPrice
import de.fenrorel.lounge.solnomex.data.model.Options

/**
 * Non-null fields without a default must be present, or decoding fails. The keys plusEarlyAccess
 * and delivery_promise fill renamed properties. If the JSON omits gender, it defaults to an empty
 * list.
 */
@JsonClass(generateAdapter = true)
data class CartItem(
    val configSku: String,
    val simpleSku: String,
    val campaignCode: String,
    val price: ItemPrice,
    val size: String,
    val imageUrl: String?,
    val nameCategoryTag: String,
    val nameColor: String,
    val nameShop: String?,
    val brand: String,
    val brandCode: String,
    val eventName: String?,
    val sizeType: String?,
    @Json(name = "plusEarlyAccess") val isPlusEarlyAccess: Boolean?,
    @Json(name = "delivery_promise") val deliveryPromise: CartItemDeliveryPromise? = null,
    val gender: List<String> = ArrayList(),
    val eventOptions: Options?,
    val deliveryDateFrom: Long? = null,
    val deliveryDateTo: Long? = null
)
