/*
 * Models the membership page JSON: a header, a list of benefits, and a status stored under
 * membership_status.
 */
package de.fenrorel.lounge.plusmembership.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MembershipPageResponse(
        val header: MembershipPageHeader,
        val benefits: List<Benefit>,
        @Json(name = "membership_status")
        val membershipStatus: MembershipStatus
)
