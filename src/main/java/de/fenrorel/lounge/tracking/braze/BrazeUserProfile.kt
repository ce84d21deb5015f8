/*
 * Holds the user fields carried by UpdateBrazeProfileEvent, where id, consentId and appDomainId
 * are required and the rest may be null.
 */
package de.fenrorel.lounge.tracking.braze

import de.fenrorel.lounge.tracking.TrackingCustomerProfile.TrackingGender

data class BrazeUserProfile(
    val id: String,
    val firstName: String?,
    val gender: TrackingGender?,
    val consentId: String,
    val salesChannel: String?,
    val country: String?,
    val language: String?,
    val appDomainId: Int,
    val loungeLocale: String?,
    val monitoringId: String?,
)
