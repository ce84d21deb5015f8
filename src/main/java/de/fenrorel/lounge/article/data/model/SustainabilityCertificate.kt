/*
 * Sustainability certificate model that a Moshi-generated adapter reads from JSON.
 */
package de.fenrorel.lounge.article.data.model

import com.squareup.moshi.JsonClass

/**
 * Every field is optional and becomes null when its key is absent.
 */
@JsonClass(generateAdapter = true)
class SustainabilityCertificate(
    val name: String? = null,
    val logo: SustainabilityLogo? = null,
    val darkModeLogo: SustainabilityLogo? = null,
    val approvalNumber: String? = null,
    val testInstitute: String? = null,
    val description: String? = null
)
