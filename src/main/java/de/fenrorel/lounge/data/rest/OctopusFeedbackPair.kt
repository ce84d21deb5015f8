/*
 * One name with an optional value, kept intact by @Keep.
 */
package de.fenrorel.lounge.data.rest

import androidx.annotation.Keep

@Keep
data class OctopusFeedbackPair(
    val name: String,
    val value: String?
)
