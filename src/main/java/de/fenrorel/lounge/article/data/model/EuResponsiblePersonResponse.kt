/*
 * Holds a responsible person's name, role, address and electronic contact, each null when the JSON
 * omits it; electronic_contact_address maps to electronicContactAddress.
 */
package de.fenrorel.lounge.article.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EuResponsiblePersonResponse(
    val name: String? = null,
    val role: String? = null,
    val address: ManufacturerAddressResponse? = null,
    @Json(name = "electronic_contact_address")
    val electronicContactAddress: String? = null,
)
