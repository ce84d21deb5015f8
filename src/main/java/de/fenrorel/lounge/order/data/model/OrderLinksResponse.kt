/*
 * Wraps an optional next link, which may be null or absent.
 */
package de.fenrorel.lounge.order.data.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class OrderLinksResponse(val next: OrderLinkResponse?)
