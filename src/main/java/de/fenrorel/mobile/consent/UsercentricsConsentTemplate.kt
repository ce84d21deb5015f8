/*
 * Holds one consent template decoded from JSON, with the "_meta" object decoded into a nested
 * UsercentricsMeta.
 */
package de.fenrorel.mobile.consent

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so any missing key among the six makes decoding fail.
 */
@Serializable
class UsercentricsConsentTemplate(
    @SerialName("categorySlug")
    val categorySlug: String,
    @SerialName("isHidden")
    val isHidden: Boolean,
    @SerialName("description")
    val description: String,
    @SerialName("templateId")
    val templateId: String,
    @SerialName("version")
    val version: String,
    @SerialName("_meta")
    val _meta: UsercentricsMeta,
)
