/*
 * Holds one optional link target, read from an href key.
 */
package de.fenrorel.lounge.data.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class OrderLink(
    val href: String?
)
