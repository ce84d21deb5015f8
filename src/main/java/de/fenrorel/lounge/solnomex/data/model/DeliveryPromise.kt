/*
 * Moshi model for a delivery promise; every field is nullable, so a missing key yields null
 * instead of a parse error.
 */
package de.fenrorel.lounge.solnomex.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class DeliveryPromise(
  val text: String?,
  val type: String?,
  @Json(name = "shortened_delivery") val isShortenedDelivery: Boolean?
)
