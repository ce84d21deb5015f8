package de.fenrorel.lounge.search.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * brands defaults to emptyList() when the key is absent, which the adapter's reflected constructor
 * relies on.
 */
@JsonClass(generateAdapter = true)
data class SuggestedBrandsListResponse(
    @Json(name = "brands")
    val brands: List<SuggestedBrandResponse> = emptyList(),
)
