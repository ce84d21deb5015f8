/*
 * Holds a Packstation pickup point's member ID and name under the JSON keys "member_id" and
 * "name".
 */
package de.fenrorel.lounge.useraccount.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PackstationPickupPointParams(
	@Json(name = "member_id")
	val pickupPointMemberId: String,
	@Json(name = "name")
	val pickupPointName: String
) {
	private val type = "PACKSTATION"
}
