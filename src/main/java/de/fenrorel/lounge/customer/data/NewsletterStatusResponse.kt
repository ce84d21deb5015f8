/*
 * Holds one nullable newsletter status string, which has no default value.
 */
package de.fenrorel.lounge.customer.data

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class NewsletterStatusResponse(
    val status: String?
)
