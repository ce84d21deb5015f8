/*
 * Holds an optional nested link, read from a next key.
 */
package de.fenrorel.lounge.data.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class OrderLinks(
    val next: OrderLink?
)
