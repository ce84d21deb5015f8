/*
 * A price range from JSON; either bound may be absent or null, and both default to null.
 */
package de.fenrorel.lounge.filters.data

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PriceFilterResponse(
    val min: Int? = null,
    val max: Int? = null,
)
