/*
 * Models the membership status block; all five fields are nullable, and secondaryCta maps to the
 * JSON key secondary_cta.
 */
package de.fenrorel.lounge.plusmembership.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MembershipStatus(
        val state: String?,
        val title: String?,
        val description: String?,
        val cta: Cta?,
        @Json(name = "secondary_cta")
        val secondaryCta: Cta?
)
