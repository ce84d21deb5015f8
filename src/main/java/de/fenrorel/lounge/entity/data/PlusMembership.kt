/*
 * Plus membership details; all three fields are nullable and map to JSON through a generated
 * adapter.
 */
package de.fenrorel.lounge.entity.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlusMembership(val member: Boolean?, val status: PlusMembershipStatus?, val type: PlusMembershipType?)
