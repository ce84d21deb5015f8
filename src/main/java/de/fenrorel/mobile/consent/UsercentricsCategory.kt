/*
 * Holds one consent category decoded from JSON, each property bound to the JSON key of the same
 * name.
 */
package de.fenrorel.mobile.consent

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails if any of the five keys is missing.
 */
@Serializable
class UsercentricsCategory(
    @SerialName("isEssential")
    val isEssential: Boolean,
    @SerialName("isHidden")
    val isHidden: Boolean,
    @SerialName("label")
    val label: String,
    @SerialName("description")
    val description: String,
    @SerialName("categorySlug")
    val categorySlug: String,
)
