/*
 * Moshi wrapper for the payment object; payment_info stays null when the JSON omits it.
 */
package de.fenrorel.lounge.preliminarycart.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PreliminaryCartPayment(
    @Json(name = "payment_info")
    val paymentInfo: PreliminaryCartPaymentInfo? = null
)
