/*
 * Moshi model mapping selected_payment_method to paymentMethod, which stays null when absent.
 */
package de.fenrorel.lounge.preliminarycart.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PreliminaryCartPaymentInfo(
    @Json(name = "selected_payment_method")
    val paymentMethod: String? = null
)
