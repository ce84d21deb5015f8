/*
 * Holds one brand entry, a required code and name, read from JSON by Moshi.
 */
package de.fenrorel.lounge.filters.data

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class BrandFilterResponse(
    val brandCode: String,
    val brandName: String
)
