/*
 * Delivery promise text, type and shortened-delivery flag, all nullable; "shortened_delivery" maps
 * to isShortenedDelivery.
 */
package de.fenrorel.lounge.solnomex.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class DeliveryPromiseResponse(
  val text: String?,
  val type: String?,
  @Json(name = "shortened_delivery") val isShortenedDelivery: Boolean?
)
