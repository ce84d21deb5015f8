/*
 * Moshi model of the preliminary cart response; checkout_session_id and the nested payment object
 * each become null when the JSON omits them.
 */
package de.fenrorel.lounge.preliminarycart.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PreliminaryCartResponse(
    @Json(name = "checkout_session_id")
    val checkoutSessionId: String? = null,
    @Json(name = "payment")
    val payment: PreliminaryCartPayment? = null
)
