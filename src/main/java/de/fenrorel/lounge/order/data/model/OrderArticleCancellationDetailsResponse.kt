/*
 * Holds per-article cancellation state decoded by Moshi, mapping snake_case JSON keys onto Kotlin
 * properties; every field is nullable, so absent keys become null.
 */
package de.fenrorel.lounge.order.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class OrderArticleCancellationDetailsResponse(
    @Json(name = "cancelled_by_customer") val isCancelledByCustomer: Boolean?,
    @Json(name = "cancellation_reason") val cancellationReason: String?,
    @Json(name = "is_cancellable") val isCancelable: Boolean?
)
