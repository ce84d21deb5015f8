/*
 * Holds one article's cancellation outcome, decoded by a Moshi-generated adapter; details may be
 * null.
 */
package de.fenrorel.lounge.order.data.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CancellationArticleDetailResponse(
    val id: String,
    val accepted: Boolean,
    val details: String?
)
