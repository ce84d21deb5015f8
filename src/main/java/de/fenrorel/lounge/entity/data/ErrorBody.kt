/*
 * The message, status and code of an error payload, each nullable; @Keep stops shrinking from
 * removing it.
 */
package de.fenrorel.lounge.entity.data

import androidx.annotation.Keep

@Keep
data class ErrorBody(
        val message: String? = null,
        val status: String? = null,
        val code: String? = null
)
