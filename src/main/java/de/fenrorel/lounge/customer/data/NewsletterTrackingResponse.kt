/*
 * Holds the daily and weekly newsletter flags, each nullable with no default.
 */
package de.fenrorel.lounge.customer.data

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class NewsletterTrackingResponse(
    val daily: Boolean?,
    val weekly: Boolean?
)
