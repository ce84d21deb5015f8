/*
 * Holds one named list of preference values, converted to and from JSON through Moshi.
 */
package de.fenrorel.lounge.customer.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FashionPreferenceKeyValues(
    val key: String,
    val value: List<String>
)
