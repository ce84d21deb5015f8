/*
 * Describes one cart item as Moshi decodes it through a generated adapter. Properties without
 * @Json use their Kotlin names as JSON keys, while deliveryPromise and mediaList are read from
 * delivery_promise and media. Defaulted properties may be absent, but non-null ones without a
 * default, such as configSku, must be present.
 */
package de.fenrorel.lounge.cart.data.model

import de.fenrorel.lounge.article.data.model.ArticlePlusBenefitResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartItemResponse(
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
    @Json(name = "plusBenefit") val plusBenefit: ArticlePlusBenefitResponse? = null,
    @Json(name = "delivery_promise") val deliveryPromise: CartItemDeliveryPromise? = null,
    val gender: List<String> = ArrayList(),
    val eventOptions: CartEventOptions?,
    val deliveryDateFrom: Long? = null,
    val deliveryDateTo: Long? = null,
    val status: CartItemStatus? = null,
    @Json(name = "media") val mediaList: List<CartItemResponseMedia>? = null
)
