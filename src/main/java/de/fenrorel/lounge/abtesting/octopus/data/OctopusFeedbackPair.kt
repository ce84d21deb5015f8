/*
 * Name/value pair for feedback context; value may be null.
 */
package de.fenrorel.lounge.abtesting.octopus.data

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class OctopusFeedbackPair(val name: String, val value: String?)
