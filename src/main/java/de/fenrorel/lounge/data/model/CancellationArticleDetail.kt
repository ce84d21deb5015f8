/*
 * Moshi-serialized value with a required id and accepted flag plus optional details text.
 */
package de.fenrorel.lounge.data.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CancellationArticleDetail(
    val id: String,
    val accepted: Boolean,
    val details: String?
)
