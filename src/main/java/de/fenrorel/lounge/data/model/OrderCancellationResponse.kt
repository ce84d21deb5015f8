/*
 * Holds a cancellation reply: a details string and a list of CancellationArticleDetail entries,
 * both nullable.
 */
package de.fenrorel.lounge.data.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class OrderCancellationResponse(
    val details: String?,
    val items: List<CancellationArticleDetail>?
)
