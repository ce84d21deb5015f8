/*
 * Serializable record pairing one consent name with its boolean status.
 */
package de.fenrorel.mobile.consent.api

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
class Consent(
    val name: String,
    val status: Boolean
)
