/*
 * Optional icon and text, both null by default, parsed through Moshi codegen.
 */
package de.fenrorel.lounge.plusmembership.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BenefitAvailability(
    val icon: Image? = null,
    val text: String? = null
)
