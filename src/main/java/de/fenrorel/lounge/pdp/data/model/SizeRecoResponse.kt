/*
 * Holds the recommended SKU read from JSON by a Moshi-generated adapter; NONE stands for no
 * recommendation.
 */
package de.fenrorel.lounge.pdp.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SizeRecoResponse(
    @Json(name = "recommended_sku") val recommendedSku: String? = null
) {
    companion object {
        val NONE = SizeRecoResponse(null)
    }
}
