/*
 * Wraps an optional list of brand filter responses, null by default and kept by @Keep.
 */
package de.fenrorel.lounge.filters.data

import androidx.annotation.Keep

@Keep
data class ExposedBrandsFilterResponse(
    val values: List<BrandFilterResponse>? = null
)
