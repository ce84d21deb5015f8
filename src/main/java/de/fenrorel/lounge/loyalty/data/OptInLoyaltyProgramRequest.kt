/*
 * Request body sent as a JSON object with a consent_status field; the status defaults to GRANTED
 * when not given.
 */
package de.fenrorel.lounge.loyalty.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OptInLoyaltyProgramRequest(
    @Json(name = "consent_status")
    val consentStatus: ConsentStatus = ConsentStatus.GRANTED
)
