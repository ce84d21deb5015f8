/*
 * Page header with an optional title, description and logo.
 */
package de.fenrorel.lounge.plusmembership.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MembershipPageHeader(
    val title: String?,
    val description: String?,
    val logo: Logo?
)
