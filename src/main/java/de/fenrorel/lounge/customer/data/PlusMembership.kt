/*
 * Membership flag, status and type, each nullable, bound to JSON by Moshi.
 */
package de.fenrorel.lounge.customer.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlusMembership(
    val member: Boolean?,
    val status: PlusMembershipStatus?,
    val type: PlusMembershipType?,
)
