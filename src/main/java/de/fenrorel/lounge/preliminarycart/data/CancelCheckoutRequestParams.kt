/*
 * Moshi request body that sends payment_result, which defaults to CANCEL unless another value is
 * passed.
 */
package de.fenrorel.lounge.preliminarycart.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CancelCheckoutRequestParams(
    @Json(name = "payment_result")
    val paymentResult: String = "CANCEL"
)
