/*
 * Holds the cancellation state of one order article read from JSON. Every field is nullable, so
 * keys absent from the payload stay null.
 */
package de.fenrorel.lounge.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class OrderArticleCancellationDetails(
    @Json(name = "cancelled_by_customer") val isCancelledByCustomer: Boolean?,
    @Json(name = "cancellation_reason") val cancellationReason: String?,
    @Json(name = "is_cancellable") val isCancelable: Boolean?
)
