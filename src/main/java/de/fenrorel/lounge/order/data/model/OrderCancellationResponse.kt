/*
 * Cancellation result with an optional details text and per-article entries; the JSON keys match
 * the property names.
 */
package de.fenrorel.lounge.order.data.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class OrderCancellationResponse(
    val details: String?,
    val items: List<CancellationArticleDetailResponse>?,
)
