package de.fenrorel.lounge.article.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * euResponsibleContact is non-null and becomes an empty list when the key is absent; other fields
 * default to null.
 */
@JsonClass(generateAdapter = true)
data class ManufacturerDetailsResponse(
    val name: String? = null,
    val address: ManufacturerAddressResponse? = null,
    @Json(name = "electronic_contact_address")  val electronicContactAddress: String? = null,
    @Json(name = "eu_responsible_contact")  val euResponsibleContact: List<EuResponsiblePersonResponse> = emptyList()
)
