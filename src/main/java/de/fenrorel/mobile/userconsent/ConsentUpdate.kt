/*
 * Serializable record of one consent change: language, data processing service, Boolean status,
 * and an action string.
 */
package de.fenrorel.mobile.userconsent

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
class ConsentUpdate(
    val language: String,
    val dataProcessingService: String,
    val consentStatus: Boolean,
    val action: String
)
