/*
 * Holds one sustainability certificate's name, light and dark logos, approval number, test
 * institute and description; every field defaults to null.
 */
package de.fenrorel.lounge.article.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SustainabilityCertificateResponse(
    val name: String? = null,
    val logo: SustainabilityLogo? = null,
    val darkModeLogo: SustainabilityLogo? = null,
    val approvalNumber: String? = null,
    val testInstitute: String? = null,
    val description: String? = null
)
