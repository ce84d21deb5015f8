/*
 * Holds one image's URI string as a JSON-mapped value.
 */
package de.fenrorel.lounge.plusmembership.data

import com.squareup.moshi.JsonClass

/**
 * Moshi codegen builds the adapter; a missing or null uri fails parsing.
 */
@JsonClass(generateAdapter = true)
data class Image(val uri: String)
