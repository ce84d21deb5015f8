/*
 * Serializable record of one consent change: language, service, new status and action.
 */
package de.fenrorel.mobile.consent.api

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
